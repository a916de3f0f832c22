/*
 * ObjectCaptureMode constant for raw value "avKit", listed first in EnumValuesSupplier case 0,
 * ahead of RealityKitRenderer.
 */
package app.schema;

public final class AvKitRenderer extends ObjectCaptureMode {
    public static final AvKitRenderer avKit = new AvKitRenderer("avKit");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        if (!(object instanceof AvKitRenderer)) { return false; }
        // Reached for any AvKitRenderer, so raw strings never affect equality.
        return true;
    }
    @Override
    public final int hashCode() { return 1644288641; }
    @Override
    public final String toString() { return "AvKit"; }
    public AvKitRenderer(String value) { super(value); }
}
