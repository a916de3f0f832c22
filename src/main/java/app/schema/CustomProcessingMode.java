/*
 * ProcessingPreset constant CUSTOM_CLOUD holding the value CUSTOM, which toString prints as
 * Custom.
 */
package app.schema;

public final class CustomProcessingMode extends ProcessingPreset {

    public static final CustomProcessingMode CUSTOM_CLOUD = new CustomProcessingMode("CUSTOM");

    /**
     * The type check alone decides equality and the stored string is never compared, which lets
     * hashCode return one fixed number.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomProcessingMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1575879919;
    }

    @Override
    public final String toString() {
        return "Custom";
    }

    public CustomProcessingMode(String value) {
        super(value);
    }
}
