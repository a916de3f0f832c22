/*
 * GaussianSplattingPreset constant holding the value custom, which toString prints as Custom.
 */
package app.schema;

public final class CustomQuality extends GaussianSplattingPreset {

    public static final CustomQuality CUSTOM = new CustomQuality("custom");

    /**
     * Any instance of this class equals any other, so an instance built with a different string
     * still equals CUSTOM.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomQuality)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1395994823;
    }

    @Override
    public final String toString() {
        return "Custom";
    }

    public CustomQuality(String value) {
        super(value);
    }
}
