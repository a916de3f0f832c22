/*
 * Declares the polyroof_scores.npy capture artifact as a singleton. Equality ignores the path and
 * matches on class, with a constant hash to agree.
 */
package app.schema;

public final class PolyroofScores extends CaptureArtifact {
    public static final PolyroofScores POLYROOF_SCORES = new PolyroofScores("polyroof_scores.npy");

    public PolyroofScores(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PolyroofScores;
    }

    @Override
    public final int hashCode() {
        return -49208813;
    }

    @Override
    public final String toString() {
        return "PolyroofScores";
    }
}
