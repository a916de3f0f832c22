/*
 * StripeInvoiceStatus constant holding the value void, which toString prints as Void.
 */
package app.schema;

public final class VoidInvoiceStatus extends StripeInvoiceStatus {

    public static final VoidInvoiceStatus VOID = new VoidInvoiceStatus("void");

    /**
     * Equality tests only the class, so any instance equals VOID whatever string it holds, and
     * hashCode returns a fixed number to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoidInvoiceStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1745885836;
    }

    @Override
    public final String toString() {
        return "Void";
    }

    public VoidInvoiceStatus(String value) {
        super(value);
    }
}
