/*
 * Density "medium", displayed as "Medium". new PointCloudDensityMedium("x").equals(instance) is
 * true because only the class is checked, and both return the same fixed hash.
 */
package app.schema;

public final class PointCloudDensityMedium extends PointCloudDensity {

    public static final PointCloudDensityMedium instance = new PointCloudDensityMedium("medium") ;

    public PointCloudDensityMedium(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof PointCloudDensityMedium;
    }

    @Override
    public int hashCode() {
        return -10914852;
    }

    @Override
    public String toString() {
        return "Medium";
    }

}
