/*
 * Processing-option detail exposed as the constant REDUCED, which wraps the string used in
 * serialized data.
 */
package app.schema;

public final class ReducedProcessingOptionsDetail extends ProcessingOptionsDetail {
    public static final ReducedProcessingOptionsDetail REDUCED = new ReducedProcessingOptionsDetail("reduced");

    /**
     * Equality ignores the wrapped string and checks the class alone, so every instance matches
     * and hashCode is fixed.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReducedProcessingOptionsDetail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 467496448;
    }

    /**
     * Display label only; the serialized value comes from getValue.
     */
    @Override
    public final String toString() {
        return "Reduced";
    }

    public ReducedProcessingOptionsDetail(String value) {
        super(value);
    }
}
