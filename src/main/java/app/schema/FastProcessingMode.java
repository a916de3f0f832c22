/*
 * ProcessingPreset constant FAST_CLOUD holding the value FAST, which toString prints as Fast.
 */
package app.schema;

public final class FastProcessingMode extends ProcessingPreset {

    public static final FastProcessingMode FAST_CLOUD = new FastProcessingMode("FAST");

    /**
     * Equality tests only the class, so any instance equals FAST_CLOUD regardless of its string,
     * and the hash is fixed to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FastProcessingMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1677545476;
    }

    @Override
    public final String toString() {
        return "Fast";
    }

    public FastProcessingMode(String value) {
        super(value);
    }
}
