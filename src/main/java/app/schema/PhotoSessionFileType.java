/*
 * Capture-artifact value for a JSON file, exposed as PHOTO_SESSION, whose wrapped string is that
 * file's name.
 */
package app.schema;

public final class PhotoSessionFileType extends CaptureArtifact {
    public static final PhotoSessionFileType PHOTO_SESSION = new PhotoSessionFileType("photo_session.json");

    /**
     * Equality tests the class only, so every instance is equal regardless of its string, and
     * hashCode returns a single constant.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoSessionFileType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 953797558;
    }

    @Override
    public final String toString() {
        return "PhotoSession";
    }

    public PhotoSessionFileType(String value) {
        super(value);
    }
}
