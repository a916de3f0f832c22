/*
 * Singleton capture artifact for the file "image_prompt.jpg". Any ImagePromptJpgArtifact equals
 * any other regardless of value, with a fixed hash.
 */
package app.schema;

public final class ImagePromptJpgArtifact extends CaptureArtifact {
    
    public ImagePromptJpgArtifact(String value) {
        super(value);
    }
    
    
    public static final ImagePromptJpgArtifact imagePromptJpg = new ImagePromptJpgArtifact("image_prompt.jpg");

    public int hashCode() {
        return 185742324;
    }
    
    
    /**
     * Returns the label; the file name stays in value, separate from the PNG variant.
     */
    public String toString() {
        return "ImagePromptJpg";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImagePromptJpgArtifact)) return false;
        return true;
    }
    
}
