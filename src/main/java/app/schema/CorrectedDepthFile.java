/*
 * Provides the shared CaptureArtifact instance whose value string is "keyframes/corrected_depth",
 * created at class load.
 */
package app.schema;

public final class CorrectedDepthFile extends CaptureArtifact {
    public static final CorrectedDepthFile correctedDepth;

    static {
        correctedDepth = new CorrectedDepthFile("keyframes/corrected_depth");
    }

    /**
     * Equality ignores value and checks only the class, so all instances compare equal; the fixed
     * hashCode matches that rule.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CorrectedDepthFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 865045740;
    }

    @Override
    public final String toString() {
        return "CorrectedDepth";
    }

    public CorrectedDepthFile(String s) {
        super(s);
    }
}
