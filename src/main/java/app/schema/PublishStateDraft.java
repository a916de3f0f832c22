/*
 * Holds the shared StripeInvoiceStatus case whose value string is "draft", created once at class
 * load.
 */
package app.schema;

public final class PublishStateDraft extends StripeInvoiceStatus {
    public static final PublishStateDraft draft;

    static {
        draft = new PublishStateDraft("draft");
    }

    /**
     * Only the runtime class is tested, so every instance equals every other whatever its string;
     * the constant hashCode agrees.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishStateDraft)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1728655447;
    }

    @Override
    public final String toString() {
        return "Draft";
    }

    public PublishStateDraft(String s) {
        super(s);
    }
}
