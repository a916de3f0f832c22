/*
 * Holds the shared StripeInvoiceStatus case whose value string is "open", created once at class
 * load.
 */
package app.schema;

public final class PublishStateOpen extends StripeInvoiceStatus {
    public static final PublishStateOpen open;

    static {
        open = new PublishStateOpen("open");
    }

    /**
     * Any instance equals any other because equality checks the class alone; hashCode returns a
     * fixed constant to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishStateOpen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1745678146;
    }

    @Override
    public final String toString() {
        return "Open";
    }

    public PublishStateOpen(String s) {
        super(s);
    }
}
