/*
 * CaptureArtifact constant whose value is the path keyframes/depth; toString gives the short label
 * DepthMaps.
 */
package app.schema;

public final class DepthMapsFile extends CaptureArtifact {

    public static final DepthMapsFile DEPTH_KEYFRAMES = new DepthMapsFile("keyframes/depth");

    /**
     * Equality depends only on the class and never on the path string, and hashCode is a fixed
     * number to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DepthMapsFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 962473352;
    }

    @Override
    public final String toString() {
        return "DepthMaps";
    }

    public DepthMapsFile(String value) {
        super(value);
    }
}
