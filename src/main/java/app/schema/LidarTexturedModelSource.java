/*
 * Mesh-type value exposed as LIDAR_TEXTURED, whose wrapped string is the one that serialization
 * reads and writes.
 */
package app.schema;

public final class LidarTexturedModelSource extends ActiveMeshType {
    public static final LidarTexturedModelSource LIDAR_TEXTURED = new LidarTexturedModelSource("lidarTextured");

    /**
     * Every instance of this class equals every other; the string is never compared, which matches
     * the constant hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LidarTexturedModelSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1945616388;
    }

    @Override
    public final String toString() {
        return "LidarTextured";
    }

    public LidarTexturedModelSource(String value) {
        super(value);
    }
}
