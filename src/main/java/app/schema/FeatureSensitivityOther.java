/*
 * Concrete FeatureSensitivity that wraps any string and compares by identity, since no equals is
 * overridden.
 */
package app.schema;

public final class FeatureSensitivityOther extends FeatureSensitivity {
    public FeatureSensitivityOther(String str) {
        super(str);
    }
}
