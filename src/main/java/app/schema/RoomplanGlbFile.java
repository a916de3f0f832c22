/*
 * CaptureArtifact constant for the file name "roomplan.glb". Equality checks the class only and
 * the hash is fixed, so every instance matches the constant.
 */
package app.schema;

public final class RoomplanGlbFile extends CaptureArtifact {
    public static final RoomplanGlbFile roomplanGlb = new RoomplanGlbFile("roomplan.glb");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof RoomplanGlbFile)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return 2056455431; }
    /**
     * A short label; getValue yields "roomplan.glb".
     */
    @Override
    public final String toString() { return "RoomplanGLB"; }
    public RoomplanGlbFile(String value) { super(value); }
}
