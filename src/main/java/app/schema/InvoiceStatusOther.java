/*
 * StripeInvoiceStatus subtype that carries whatever string it is given, with no predefined
 * constant.
 */
package app.schema;

public final class InvoiceStatusOther extends StripeInvoiceStatus {
    public InvoiceStatusOther(String value) {
        super(value);
    }
}
