/*
 * Destination "myNotifications", displayed as "MyNotifications", since toString gives the display
 * name rather than the wire string. equals compares class, not value, so new
 * DeepLinkDestinationMyNotifications("x").equals(instance) is true and both return the same
 * constant hash.
 */
package app.schema;

public final class DeepLinkDestinationMyNotifications extends NotificationDestinationType {

    public static final DeepLinkDestinationMyNotifications instance = new DeepLinkDestinationMyNotifications("myNotifications") ;

    public DeepLinkDestinationMyNotifications(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof DeepLinkDestinationMyNotifications;
    }

    @Override
    public int hashCode() {
        return 760901231;
    }

    @Override
    public String toString() {
        return "MyNotifications";
    }

}
