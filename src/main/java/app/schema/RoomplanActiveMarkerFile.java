/*
 * CaptureArtifact constant whose raw value is the file name "roomplan_marker.txt".
 */
package app.schema;

public final class RoomplanActiveMarkerFile extends CaptureArtifact {
    public static final RoomplanActiveMarkerFile roomplanMarker = new RoomplanActiveMarkerFile("roomplan_marker.txt");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // Null and other classes are unequal; every RoomplanActiveMarkerFile is equal regardless
        // of its raw string.
        if (!(object instanceof RoomplanActiveMarkerFile)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -631107274; }
    /**
     * The label differs from the file name.
     */
    @Override
    public final String toString() { return "RoomplanActiveMarker"; }
    public RoomplanActiveMarkerFile(String value) { super(value); }
}
