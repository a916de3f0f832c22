/*
 * Singleton capture artifact whose value is the file name "poly.glb". Equality ignores the value,
 * so new GlbArtifact("x") equals glb.
 */
package app.schema;

public final class GlbArtifact extends CaptureArtifact {
    
    public GlbArtifact(String value) {
        super(value);
    }
    
    
    public static final GlbArtifact glb = new GlbArtifact("poly.glb");

    public int hashCode() {
        return -1240509397;
    }
    
    
    /**
     * Display label only; getValue still yields "poly.glb".
     */
    public String toString() {
        return "Glb";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GlbArtifact)) return false;
        return true;
    }
    
}
