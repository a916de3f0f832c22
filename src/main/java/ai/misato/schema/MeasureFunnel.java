/*
 * UpgradeFunnel case kept in the shared measure instance; the superclass receives its string.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "measure", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class MeasureFunnel extends UpgradeFunnel {
    public static final MeasureFunnel measure = new MeasureFunnel("measure");

    public MeasureFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any MeasureFunnel counts as equal here, whatever string it was built with.
        return obj instanceof MeasureFunnel;
    }

    public final int hashCode() {
        return -373097892;
    }

    public final String toString() {
        return "Measure";
    }
}
