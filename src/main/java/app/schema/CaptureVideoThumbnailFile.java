/*
 * CaptureArtifact constant naming the file "capture_video_thumbnail.jpg". Equality and hashing
 * ignore the raw string, so every instance matches the constant.
 */
package app.schema;

public final class CaptureVideoThumbnailFile extends CaptureArtifact {
    public static final CaptureVideoThumbnailFile captureVideoThumbnail = new CaptureVideoThumbnailFile("capture_video_thumbnail.jpg");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof CaptureVideoThumbnailFile)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return 2041820197; }
    /**
     * Short label without the file extension; getValue returns the full file name.
     */
    @Override
    public final String toString() { return "CaptureVideoThumbnail"; }
    public CaptureVideoThumbnailFile(String value) { super(value); }
}
