/*
 * GaussianSplattingPreset constant holding the value medium, which toString prints as Medium.
 */
package app.schema;

public final class MediumQuality extends GaussianSplattingPreset {

    public static final MediumQuality MEDIUM = new MediumQuality("medium");

    /**
     * Equality tests only the class, so any instance equals MEDIUM whatever string it holds, and
     * the hash is fixed to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediumQuality)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1667052747;
    }

    @Override
    public final String toString() {
        return "Medium";
    }

    public MediumQuality(String value) {
        super(value);
    }
}
