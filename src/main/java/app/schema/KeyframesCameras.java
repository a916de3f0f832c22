/*
 * CaptureArtifact constant whose raw value is the path-like string "keyframes/cameras", which
 * contains a slash.
 */
package app.schema;

public final class KeyframesCameras extends CaptureArtifact {
    public static final KeyframesCameras keyframesCameras = new KeyframesCameras("keyframes/cameras");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof KeyframesCameras)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -753946884; }
    /**
     * The label drops the "keyframes/" prefix; getValue keeps the full string.
     */
    @Override
    public final String toString() { return "Cameras"; }
    public KeyframesCameras(String value) { super(value); }
}
