/*
 * Artifact path "lidarPointCloud.dat", displayed as "LidarPointCloud". Any two instances are equal
 * regardless of value because equals checks only the class, and hashCode returns one constant to
 * match.
 */
package app.schema;

public final class StoragePathLidarPointCloud extends CaptureArtifact {

    public static final StoragePathLidarPointCloud instance = new StoragePathLidarPointCloud("lidarPointCloud.dat") ;

    public StoragePathLidarPointCloud(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof StoragePathLidarPointCloud;
    }

    @Override
    public int hashCode() {
        return 390979755;
    }

    @Override
    public String toString() {
        return "LidarPointCloud";
    }

}
