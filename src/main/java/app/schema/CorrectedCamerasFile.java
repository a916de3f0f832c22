/*
 * Provides the shared CaptureArtifact instance whose value string is
 * "keyframes/corrected_cameras", created once when the class loads.
 */
package app.schema;

public final class CorrectedCamerasFile extends CaptureArtifact {
    public static final CorrectedCamerasFile correctedCameras;

    static {
        correctedCameras = new CorrectedCamerasFile("keyframes/corrected_cameras");
    }

    /**
     * Equality depends on the class alone, so instances built with other strings still compare
     * equal; hashCode is a fixed constant to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CorrectedCamerasFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1375043031;
    }

    @Override
    public final String toString() {
        return "CorrectedCameras";
    }

    public CorrectedCamerasFile(String s) {
        super(s);
    }
}
