/*
 * FeatureSensitivity variant for the wire value held by its normal constant; the fixed hashCode
 * agrees with class-only equals, so every instance compares equal and hashes alike.
 */
package app.schema;

/**
 * One known FeatureSensitivity wire value, "normal". Equality is by class only.
 */
public final class NormalFeatureSensitivity extends FeatureSensitivity {
    public static final NormalFeatureSensitivity normal = new NormalFeatureSensitivity("normal");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof NormalFeatureSensitivity;
    }

    @Override
    public final int hashCode() {
        return 1039745817;
    }

    @Override
    public final String toString() {
        return "Normal";
    }

    public NormalFeatureSensitivity(String value) {
        super(value);
    }
}
