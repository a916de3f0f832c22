/*
 * Destination "myCaptures", displayed as "MyCaptures". Equality depends only on the class, so
 * instances built with other strings still equal instance, and the fixed hashCode keeps hash-based
 * lookups consistent.
 */
package app.schema;

public final class DeepLinkDestinationMyCaptures extends NotificationDestinationType {

    public static final DeepLinkDestinationMyCaptures instance = new DeepLinkDestinationMyCaptures("myCaptures") ;

    public DeepLinkDestinationMyCaptures(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof DeepLinkDestinationMyCaptures;
    }

    @Override
    public int hashCode() {
        return -792252410;
    }

    @Override
    public String toString() {
        return "MyCaptures";
    }

}
