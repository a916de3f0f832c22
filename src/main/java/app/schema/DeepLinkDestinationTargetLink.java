/*
 * Destination "targetLink", displayed as "TargetLink". Its equals checks only for this class, so
 * it never matches the target destination, and all of its instances share one constant hash.
 */
package app.schema;

public final class DeepLinkDestinationTargetLink extends NotificationDestinationType {

    public static final DeepLinkDestinationTargetLink instance = new DeepLinkDestinationTargetLink("targetLink") ;

    public DeepLinkDestinationTargetLink(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof DeepLinkDestinationTargetLink;
    }

    @Override
    public int hashCode() {
        return -717001352;
    }

    @Override
    public String toString() {
        return "TargetLink";
    }

}
