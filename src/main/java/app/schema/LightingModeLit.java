/*
 * Lighting mode built from the int ordinal 1 rather than a string, and displayed as "Lit".
 * Equality checks only the class, and hashCode is constant.
 */
package app.schema;

public final class LightingModeLit extends SceneModelOptions {

    public static final LightingModeLit instance = new LightingModeLit(1) ;

    public LightingModeLit(final int ordinal) {
        super(ordinal);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof LightingModeLit;
    }

    @Override
    public int hashCode() {
        return 1050928078;
    }

    @Override
    public String toString() {
        return "Lit";
    }

}
