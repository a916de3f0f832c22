/*
 * Singleton capture artifact for the file "video_keyframes.json". Any VideoKeyframesArtifact
 * equals any other whatever its string, and the hash is fixed.
 */
package app.schema;

public final class VideoKeyframesArtifact extends CaptureArtifact {
    
    public VideoKeyframesArtifact(String value) {
        super(value);
    }
    
    
    public static final VideoKeyframesArtifact videoKeyframes = new VideoKeyframesArtifact("video_keyframes.json");

    public int hashCode() {
        return 449727676;
    }
    
    
    /**
     * Returns the label "VideoKeyframes"; the file name stays in value.
     */
    public String toString() {
        return "VideoKeyframes";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoKeyframesArtifact)) return false;
        return true;
    }
    
}
