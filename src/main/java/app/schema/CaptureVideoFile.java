/*
 * CaptureArtifact constant whose raw value is the file name "capture_video.mov".
 */
package app.schema;

public final class CaptureVideoFile extends CaptureArtifact {
    public static final CaptureVideoFile captureVideo = new CaptureVideoFile("capture_video.mov");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof CaptureVideoFile)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -1939348345; }
    /**
     * Gives the short label "CaptureVideo" with no extension; the full file name is only available
     * through getValue.
     */
    @Override
    public final String toString() { return "CaptureVideo"; }
    public CaptureVideoFile(String value) { super(value); }
}
