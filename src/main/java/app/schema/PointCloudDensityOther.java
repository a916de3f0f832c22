/*
 * Holds any density string; equality is identity, since no equals is overridden here or in
 * PointCloudDensity.
 */
package app.schema;

public final class PointCloudDensityOther extends PointCloudDensity {

    public PointCloudDensityOther(final String value) {
        super(value);
    }

}
