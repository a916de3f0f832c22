/*
 * Provides the shared CaptureArtifact instance whose value string is "keyframes/corrected_images",
 * created when the class loads.
 */
package app.schema;

public final class CorrectedImagesFile extends CaptureArtifact {
    public static final CorrectedImagesFile correctedImages;

    static {
        correctedImages = new CorrectedImagesFile("keyframes/corrected_images");
    }

    /**
     * Any two instances of this class are equal because only the class is checked, and hashCode
     * returns one constant so hashing agrees with equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CorrectedImagesFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1196688751;
    }

    @Override
    public final String toString() {
        return "CorrectedImages";
    }

    public CorrectedImagesFile(String s) {
        super(s);
    }
}
