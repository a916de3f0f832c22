/*
 * Declares the anchor-updates capture artifact as a CaptureArtifact singleton holding the path
 * keyframes/anchor_updates.
 */
package app.schema;

public final class AnchorUpdates extends CaptureArtifact {
    public static final AnchorUpdates ANCHOR_UPDATES = new AnchorUpdates("keyframes/anchor_updates");

    public AnchorUpdates(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality checks the class only, so any AnchorUpdates equals any other whatever its path,
        // and the constant hash agrees.
        return obj instanceof AnchorUpdates;
    }

    @Override
    public final int hashCode() {
        return -392316189;
    }

    @Override
    public final String toString() {
        return "AnchorUpdates";
    }
}
