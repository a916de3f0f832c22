/*
 * Lighting mode with ordinal 0, displayed as "None". equals ignores the ordinal, so new
 * LightingModeNone(1) equals instance, and both give the same hash.
 */
package app.schema;

public final class LightingModeNone extends SceneModelOptions {

    public static final LightingModeNone instance = new LightingModeNone(0) ;

    public LightingModeNone(final int ordinal) {
        super(ordinal);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof LightingModeNone;
    }

    @Override
    public int hashCode() {
        return -1780902687;
    }

    @Override
    public String toString() {
        return "None";
    }

}
