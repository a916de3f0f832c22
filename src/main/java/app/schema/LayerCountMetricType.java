/*
 * Paywall-limit value for one counted metric, available as the constant LAYER_COUNT, which wraps
 * its wire string.
 */
package app.schema;

public final class LayerCountMetricType extends ScenesPaywallLimit {
    public static final LayerCountMetricType LAYER_COUNT = new LayerCountMetricType("layerCount");

    /**
     * Equality checks the class only and ignores the wrapped string, so a constant hashCode is
     * enough to keep it consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LayerCountMetricType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1837134464;
    }

    @Override
    public final String toString() {
        return "LayerCount";
    }

    public LayerCountMetricType(String value) {
        super(value);
    }
}
