/*
 * Singleton capture artifact for the file "map.dat". Equality checks only the class, and the hash
 * is a fixed constant.
 */
package app.schema;

public final class WorldMapArtifact extends CaptureArtifact {
    
    public WorldMapArtifact(String value) {
        super(value);
    }
    
    
    public static final WorldMapArtifact worldMap = new WorldMapArtifact("map.dat");

    public int hashCode() {
        return -1711725284;
    }
    
    
    /**
     * Returns the label "WorldMap"; value holds "map.dat".
     */
    public String toString() {
        return "WorldMap";
    }
    
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorldMapArtifact)) return false;
        return true;
    }
    
}
