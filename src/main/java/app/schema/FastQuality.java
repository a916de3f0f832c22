/*
 * GaussianSplattingPreset constant holding the value fast, which toString prints as Fast.
 */
package app.schema;

public final class FastQuality extends GaussianSplattingPreset {

    public static final FastQuality FAST = new FastQuality("fast");

    /**
     * Equality tests only the class, so any instance equals FAST whatever string it holds, and the
     * hash is fixed to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FastQuality)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2026101554;
    }

    @Override
    public final String toString() {
        return "Fast";
    }

    public FastQuality(String value) {
        super(value);
    }
}
