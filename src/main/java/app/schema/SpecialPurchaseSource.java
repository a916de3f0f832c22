/*
 * Subscription-type value exposed as the constant SPECIAL, which wraps the string used in
 * serialized data.
 */
package app.schema;

public final class SpecialPurchaseSource extends SubscriptionType {
    public static final SpecialPurchaseSource SPECIAL = new SpecialPurchaseSource("special");

    /**
     * Only the class is checked, so any two instances are equal regardless of their value;
     * hashCode is fixed accordingly.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpecialPurchaseSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -45796802;
    }

    @Override
    public final String toString() {
        return "Special";
    }

    public SpecialPurchaseSource(String value) {
        super(value);
    }
}
