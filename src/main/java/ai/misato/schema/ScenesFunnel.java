/*
 * A type-keyed singleton for "scenes": every ScenesFunnel equals every other, whatever string
 * reached the constructor, and toString gives the display form.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "scenes", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class ScenesFunnel extends UpgradeFunnel {
    public static final ScenesFunnel scenes = new ScenesFunnel("scenes");

    public ScenesFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks only at the class, so a ScenesFunnel built with another string still
        // equals scenes.
        return obj instanceof ScenesFunnel;
    }

    public final int hashCode() {
        // Every instance returns this same constant, as equals needs when all instances are equal.
        return -1292952188;
    }

    public final String toString() {
        return "Scenes";
    }
}
