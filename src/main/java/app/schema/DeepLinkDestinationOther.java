/*
 * Holds any destination string; it adds no equals, hashCode or toString of its own.
 */
package app.schema;

public final class DeepLinkDestinationOther extends NotificationDestinationType {

    public DeepLinkDestinationOther(final String value) {
        super(value);
    }

}
