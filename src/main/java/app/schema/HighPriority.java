/*
 * Sensitivity level available as the constant HIGH, which wraps its serialized string.
 */
package app.schema;

public final class HighPriority extends FeatureSensitivity {
    public static final HighPriority HIGH = new HighPriority("high");

    /**
     * Every HighPriority equals every other, whatever string it holds, and hashCode is constant so
     * that it agrees.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HighPriority)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 635724456;
    }

    @Override
    public final String toString() {
        return "High";
    }

    public HighPriority(String value) {
        super(value);
    }
}
