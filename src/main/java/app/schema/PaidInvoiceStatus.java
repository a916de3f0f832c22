/*
 * StripeInvoiceStatus constant holding the value paid, which toString prints as Paid.
 */
package app.schema;

public final class PaidInvoiceStatus extends StripeInvoiceStatus {

    public static final PaidInvoiceStatus PAID = new PaidInvoiceStatus("paid");

    /**
     * Equality tests only the class, so any instance equals PAID whatever string it holds, and
     * hashCode returns a fixed number to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaidInvoiceStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1745693636;
    }

    @Override
    public final String toString() {
        return "Paid";
    }

    public PaidInvoiceStatus(String value) {
        super(value);
    }
}
