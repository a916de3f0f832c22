/*
 * Provides the shared CaptureArtifact instance whose value string is
 * "keyframes/corrected_confidence", created once when the class loads.
 */
package app.schema;

public final class CorrectedConfidenceFile extends CaptureArtifact {
    public static final CorrectedConfidenceFile correctedConfidence;

    static {
        correctedConfidence = new CorrectedConfidenceFile("keyframes/corrected_confidence");
    }

    /**
     * Only the runtime class decides equality, so every instance equals every other whatever its
     * value string; the constant hashCode keeps hashed collections consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CorrectedConfidenceFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1349422593;
    }

    @Override
    public final String toString() {
        return "CorrectedConfidence";
    }

    public CorrectedConfidenceFile(String s) {
        super(s);
    }
}
