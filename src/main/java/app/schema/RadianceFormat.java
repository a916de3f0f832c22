/*
 * GaussianSplattingImplementation constant for raw value "radiance".
 */
package app.schema;

public final class RadianceFormat extends GaussianSplattingImplementation {
    public static final RadianceFormat radiance = new RadianceFormat("radiance");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // Only the class is checked, so two instances with different raw strings still compare
        // equal, matching the constant hashCode.
        if (!(object instanceof RadianceFormat)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -143845466; }
    @Override
    public final String toString() { return "Radiance"; }
    public RadianceFormat(String value) { super(value); }
}
