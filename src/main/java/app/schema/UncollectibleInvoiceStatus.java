/*
 * StripeInvoiceStatus constant holding the value uncollectible, which toString prints as
 * Uncollectible.
 */
package app.schema;

public final class UncollectibleInvoiceStatus extends StripeInvoiceStatus {

    public static final UncollectibleInvoiceStatus UNCOLLECTIBLE = new UncollectibleInvoiceStatus("uncollectible");

    /**
     * Equality tests only the class, so any instance equals UNCOLLECTIBLE whatever string it
     * holds, and hashCode returns a fixed number to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UncollectibleInvoiceStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1318794677;
    }

    @Override
    public final String toString() {
        return "Uncollectible";
    }

    public UncollectibleInvoiceStatus(String value) {
        super(value);
    }
}
