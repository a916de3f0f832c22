/*
 * Declares the likedBy notification type singleton. Equality is by class alone, and the fixed hash
 * constant matches that.
 */
package app.schema;

public final class LikedBy extends NotificationType {
    public static final LikedBy LIKED_BY = new LikedBy("likedBy");

    public LikedBy(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LikedBy;
    }

    @Override
    public final int hashCode() {
        return -199102153;
    }

    @Override
    public final String toString() {
        return "LikedBy";
    }
}
