/*
 * A type-keyed singleton for "unlimitedSceneLayers": every UnlimitedSceneLayersFunnel equals every
 * other, whatever string reached the constructor, and toString gives the display form with a
 * capital first letter.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "unlimitedSceneLayers", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class UnlimitedSceneLayersFunnel extends UpgradeFunnel {
    public static final UnlimitedSceneLayersFunnel unlimitedSceneLayers = new UnlimitedSceneLayersFunnel("unlimitedSceneLayers");

    public UnlimitedSceneLayersFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks only at the class, so an instance built with another string still equals
        // unlimitedSceneLayers.
        return obj instanceof UnlimitedSceneLayersFunnel;
    }

    public final int hashCode() {
        // Every instance returns this same constant, as equals needs when all instances are equal.
        return -456214258;
    }

    public final String toString() {
        return "UnlimitedSceneLayers";
    }
}
