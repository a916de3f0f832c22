/*
 * Declares the followedBy notification type singleton. Any FollowedBy equals any other and shares
 * one constant hash, whatever string it holds.
 */
package app.schema;

public final class FollowedBy extends NotificationType {
    public static final FollowedBy FOLLOWED_BY = new FollowedBy("followedBy");

    public FollowedBy(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FollowedBy;
    }

    @Override
    public final int hashCode() {
        return -1449344172;
    }

    @Override
    public final String toString() {
        return "FollowedBy";
    }
}
