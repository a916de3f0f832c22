/*
 * Fixed scene artifact wrapping one file name, compared by class alone.
 */
package app.schema;

/**
 * Scene artifact "misato.mp4", the same file name as VideoTrailerArtifact but a different
 * hierarchy.
 */
public final class VideoTrailerSceneArtifact extends SceneArtifact {
    
    public VideoTrailerSceneArtifact(String value) {
        super(value);
    }
    
    
    public static final VideoTrailerSceneArtifact videoTrailerScene = new VideoTrailerSceneArtifact("misato.mp4");

    /**
     * The hash differs from VideoTrailerArtifact's, which keeps the two apart in hashed
     * collections.
     */
    public int hashCode() {
        return 1745477988;
    }
    
    
    /**
     * Its toString matches VideoTrailerArtifact's, so logs alone cannot tell the two apart; the
     * owning hierarchy decides the kind.
     */
    public String toString() {
        return "VideoTrailer";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoTrailerSceneArtifact)) return false;
        return true;
    }
    
}
