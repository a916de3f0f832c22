/*
 * ObjectCaptureMode constant for raw value "realityKit", second in EnumValuesSupplier case 0,
 * after avKit.
 */
package app.schema;

public final class RealityKitRenderer extends ObjectCaptureMode {
    public static final RealityKitRenderer realityKit = new RealityKitRenderer("realityKit");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // Any RealityKitRenderer passes, so raw strings never affect equality or the fixed hash.
        if (!(object instanceof RealityKitRenderer)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return 1936637510; }
    @Override
    public final String toString() { return "RealityKit"; }
    public RealityKitRenderer(String value) { super(value); }
}
