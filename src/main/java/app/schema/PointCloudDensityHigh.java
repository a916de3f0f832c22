/*
 * Density "high", displayed as "High". equals tests the class only, so instances holding other
 * strings still match instance, and the constant hashCode keeps hashed collections consistent.
 */
package app.schema;

public final class PointCloudDensityHigh extends PointCloudDensity {

    public static final PointCloudDensityHigh instance = new PointCloudDensityHigh("high") ;

    public PointCloudDensityHigh(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof PointCloudDensityHigh;
    }

    @Override
    public int hashCode() {
        return -1506299959;
    }

    @Override
    public String toString() {
        return "High";
    }

}
