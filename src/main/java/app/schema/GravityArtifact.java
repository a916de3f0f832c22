/*
 * Singleton capture artifact for the path "keyframes/gravity". Equality and hashing depend only on
 * the class.
 */
package app.schema;

public final class GravityArtifact extends CaptureArtifact {
    
    public GravityArtifact(String value) {
        super(value);
    }
    
    
    public static final GravityArtifact gravity = new GravityArtifact("keyframes/gravity");

    public int hashCode() {
        return -1022787748;
    }
    
    
    /**
     * Returns the label "Gravity"; the path is kept in value.
     */
    public String toString() {
        return "Gravity";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GravityArtifact)) return false;
        return true;
    }
    
}
