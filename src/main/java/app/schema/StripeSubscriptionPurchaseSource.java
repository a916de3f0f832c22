/*
 * Subscription-type value with a single constant whose wrapped string is shorter than its display
 * label.
 */
package app.schema;

public final class StripeSubscriptionPurchaseSource extends SubscriptionType {
    public static final StripeSubscriptionPurchaseSource STRIPE = new StripeSubscriptionPurchaseSource("stripe");

    /**
     * Equality checks the class alone, so every instance equals every other whatever string it
     * holds, and hashCode is one fixed constant.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StripeSubscriptionPurchaseSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1653712027;
    }

    @Override
    public final String toString() {
        return "StripeSubscription";
    }

    public StripeSubscriptionPurchaseSource(String value) {
        super(value);
    }
}
