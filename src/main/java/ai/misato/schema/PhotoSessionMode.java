/*
 * Session mode value constructed with "photo" and shared through the static instance field.
 */
package ai.misato.schema;

public final class PhotoSessionMode extends SessionMode {
    public static final PhotoSessionMode instance = new PhotoSessionMode("photo");

    public PhotoSessionMode(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // False for null and for other session modes, and true for any PhotoSessionMode.
        return obj instanceof PhotoSessionMode;
    }

    public final int hashCode() {
        return -1961765343;
    }

    public final String toString() {
        return "Photo";
    }
}
