/*
 * CaptureArtifact constant for the file name "roomplan.json".
 */
package app.schema;

public final class RoomplanJsonFile extends CaptureArtifact {
    public static final RoomplanJsonFile roomplanJson = new RoomplanJsonFile("roomplan.json");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // The raw string is never compared; the class alone decides.
        if (!(object instanceof RoomplanJsonFile)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -674262722; }
    /**
     * A label only; the file name comes from getValue.
     */
    @Override
    public final String toString() { return "RoomplanJson"; }
    public RoomplanJsonFile(String value) { super(value); }
}
