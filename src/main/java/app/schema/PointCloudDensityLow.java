/*
 * Density "low", displayed as "Low". Equality depends on the class, not on value, so getValue may
 * differ between two equal objects, and hashCode is one constant.
 */
package app.schema;

public final class PointCloudDensityLow extends PointCloudDensity {

    public static final PointCloudDensityLow instance = new PointCloudDensityLow("low") ;

    public PointCloudDensityLow(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof PointCloudDensityLow;
    }

    @Override
    public int hashCode() {
        return -464228275;
    }

    @Override
    public String toString() {
        return "Low";
    }

}
