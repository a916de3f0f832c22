/*
 * Destination "target", displayed as "Target". It is a separate final class from the targetLink
 * destination, so the two never compare equal; within this class equality ignores value.
 */
package app.schema;

public final class DeepLinkDestinationTarget extends NotificationDestinationType {

    public static final DeepLinkDestinationTarget instance = new DeepLinkDestinationTarget("target") ;

    public DeepLinkDestinationTarget(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof DeepLinkDestinationTarget;
    }

    @Override
    public int hashCode() {
        return -1014585250;
    }

    @Override
    public String toString() {
        return "Target";
    }

}
