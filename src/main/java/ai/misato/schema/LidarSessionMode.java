/*
 * Session mode value constructed with "lidar" and offered as one shared static instance.
 */
package ai.misato.schema;

public final class LidarSessionMode extends SessionMode {
    public static final LidarSessionMode instance = new LidarSessionMode("lidar");

    public LidarSessionMode(String str) {
        super(str);
    }

    /**
     * The same instance returns true early; otherwise any LidarSessionMode matches.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LidarSessionMode;
    }

    public final int hashCode() {
        return -1965440793;
    }

    public final String toString() {
        return "Lidar";
    }
}
