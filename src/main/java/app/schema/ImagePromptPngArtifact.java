/*
 * Singleton capture artifact for the file "image_prompt.png". Equality depends only on the class,
 * and the hash is a fixed constant.
 */
package app.schema;

public final class ImagePromptPngArtifact extends CaptureArtifact {
    
    public ImagePromptPngArtifact(String value) {
        super(value);
    }
    
    
    public static final ImagePromptPngArtifact imagePromptPng = new ImagePromptPngArtifact("image_prompt.png");

    public int hashCode() {
        return 185748028;
    }
    
    
    /**
     * Label only; it is not equal to ImagePromptJpgArtifact even though the labels are alike.
     */
    public String toString() {
        return "ImagePromptPng";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImagePromptPngArtifact)) return false;
        return true;
    }
    
}
