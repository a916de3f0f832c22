/*
 * Declares the duplicateSubscription notification type as a NotificationType singleton. Equality
 * is by class only, so every DuplicateSubscription equals the shared instance, and hashCode
 * returns a matching constant.
 */
package app.schema;

public final class DuplicateSubscription extends NotificationType {
    public static final DuplicateSubscription DUPLICATE_SUBSCRIPTION = new DuplicateSubscription("duplicateSubscription");

    public DuplicateSubscription(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DuplicateSubscription;
    }

    @Override
    public final int hashCode() {
        return 696979675;
    }

    @Override
    public final String toString() {
        return "DuplicateSubscription";
    }
}
