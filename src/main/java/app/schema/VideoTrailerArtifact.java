/*
 * Fixed capture artifact wrapping one file name, compared by class alone.
 */
package app.schema;

/**
 * Capture artifact for "misato.mp4". Equality and hashing depend only on the type.
 */
public final class VideoTrailerArtifact extends CaptureArtifact {
    
    public VideoTrailerArtifact(String value) {
        super(value);
    }
    
    
    public static final VideoTrailerArtifact videoTrailer = new VideoTrailerArtifact("misato.mp4");

    /**
     * Constant hash, consistent with an equals that ignores the value.
     */
    public int hashCode() {
        return 382800874;
    }
    
    
    /**
     * The same label as VideoTrailerSceneArtifact, yet the two are never equal, because each
     * equals checks only its own class.
     */
    public String toString() {
        return "VideoTrailer";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoTrailerArtifact)) return false;
        return true;
    }
    
}
