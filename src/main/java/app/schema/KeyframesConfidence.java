/*
 * CaptureArtifact constant for the string "keyframes/confidence". Equality checks the class only,
 * so any instance matches the constant and shares its fixed hash.
 */
package app.schema;

public final class KeyframesConfidence extends CaptureArtifact {
    public static final KeyframesConfidence keyframesConfidence = new KeyframesConfidence("keyframes/confidence");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof KeyframesConfidence)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return 392924860; }
    /**
     * A label without the prefix; the stored raw value keeps "keyframes/".
     */
    @Override
    public final String toString() { return "Confidence"; }
    public KeyframesConfidence(String value) { super(value); }
}
