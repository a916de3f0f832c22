/*
 * Capture-artifact value for an image file, exposed as PHOTO_COLLAGE, with the file name as its
 * wrapped string.
 */
package app.schema;

public final class PhotoCollageFileType extends CaptureArtifact {
    public static final PhotoCollageFileType PHOTO_COLLAGE = new PhotoCollageFileType("photo_collage.jpg");

    /**
     * Only the class is checked, so all instances are equal whatever file name they hold; hashCode
     * is constant to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoCollageFileType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -81749069;
    }

    @Override
    public final String toString() {
        return "PhotoCollage";
    }

    public PhotoCollageFileType(String value) {
        super(value);
    }
}
