/*
 * Upgrade funnel value constructed with "autoMeasure"; the static instance is the shared way to
 * obtain it.
 */
package ai.misato.schema;

public final class AutoMeasureFunnel extends UpgradeFunnel {
    public static final AutoMeasureFunnel instance = new AutoMeasureFunnel("autoMeasure");

    public AutoMeasureFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns true for any AutoMeasureFunnel and false for null or any other type.
        return obj instanceof AutoMeasureFunnel;
    }

    public final int hashCode() {
        return -1660890505;
    }

    public final String toString() {
        return "AutoMeasure";
    }
}
