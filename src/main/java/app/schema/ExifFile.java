/*
 * CaptureArtifact constant holding the value exif, which toString prints as Exif.
 */
package app.schema;

public final class ExifFile extends CaptureArtifact {

    public static final ExifFile EXIF = new ExifFile("exif");

    /**
     * Equality tests only the class, so any instance equals EXIF whatever its string, and the hash
     * is fixed to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExifFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 198866626;
    }

    @Override
    public final String toString() {
        return "Exif";
    }

    public ExifFile(String value) {
        super(value);
    }
}
