/*
 * GaussianSplattingPreset constant holding the value high, which toString prints as High.
 */
package app.schema;

public final class HighQuality extends GaussianSplattingPreset {

    public static final HighQuality HIGH = new HighQuality("high");

    /**
     * Equality tests only the class, so any instance equals HIGH whatever string it holds, and the
     * hash is fixed to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HighQuality)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2026168440;
    }

    @Override
    public final String toString() {
        return "High";
    }

    public HighQuality(String value) {
        super(value);
    }
}
