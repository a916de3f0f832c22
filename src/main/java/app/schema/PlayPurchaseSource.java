/*
 * Subscription-type value with a single constant that wraps its serialized string.
 */
package app.schema;

public final class PlayPurchaseSource extends SubscriptionType {
    public static final PlayPurchaseSource PLAY = new PlayPurchaseSource("play");

    /**
     * The class check alone decides equality, so all instances match whatever they wrap; the fixed
     * hashCode keeps that consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayPurchaseSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 399544271;
    }

    @Override
    public final String toString() {
        return "Play";
    }

    public PlayPurchaseSource(String value) {
        super(value);
    }
}
