/*
 * A type-keyed singleton for "unlimitedScenes": every UnlimitedScenesFunnel equals every other,
 * whatever string reached the constructor, and toString gives the display form with a capital
 * first letter.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "unlimitedScenes", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class UnlimitedScenesFunnel extends UpgradeFunnel {
    public static final UnlimitedScenesFunnel unlimitedScenes = new UnlimitedScenesFunnel("unlimitedScenes");

    public UnlimitedScenesFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks only at the class, so an instance built with another string still equals
        // unlimitedScenes.
        return obj instanceof UnlimitedScenesFunnel;
    }

    public final int hashCode() {
        // Every instance returns this same constant, as equals needs when all instances are equal.
        return -685982014;
    }

    public final String toString() {
        return "UnlimitedScenes";
    }
}
