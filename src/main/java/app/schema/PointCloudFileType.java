/*
 * Capture-artifact value for a point-cloud file, exposed as POINT_CLOUD, with the file name as its
 * wrapped string.
 */
package app.schema;

public final class PointCloudFileType extends CaptureArtifact {
    public static final PointCloudFileType POINT_CLOUD = new PointCloudFileType("point_cloud.ply");

    /**
     * All instances are equal because only the class is tested; the constant hashCode matches that
     * rule.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PointCloudFileType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 803848887;
    }

    @Override
    public final String toString() {
        return "PointCloud";
    }

    public PointCloudFileType(String value) {
        super(value);
    }
}
