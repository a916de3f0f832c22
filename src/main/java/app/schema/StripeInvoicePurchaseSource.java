/*
 * Subscription-type value with a single constant that wraps its serialized string.
 */
package app.schema;

public final class StripeInvoicePurchaseSource extends SubscriptionType {
    public static final StripeInvoicePurchaseSource STRIPE_INVOICE = new StripeInvoicePurchaseSource("stripeInvoice");

    /**
     * All instances compare equal because the wrapped string is ignored and only the class is
     * tested; the constant hashCode agrees.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StripeInvoicePurchaseSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1723337755;
    }

    /**
     * Returns a display label; the wire string comes from getValue.
     */
    @Override
    public final String toString() {
        return "StripeInvoice";
    }

    public StripeInvoicePurchaseSource(String value) {
        super(value);
    }
}
