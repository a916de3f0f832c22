/*
 * A type-keyed singleton for "unlimitedSplats": every UnlimitedSplatsFunnel equals every other,
 * whatever string reached the constructor, and toString gives the display form with a capital
 * first letter.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "unlimitedSplats", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class UnlimitedSplatsFunnel extends UpgradeFunnel {
    public static final UnlimitedSplatsFunnel unlimitedSplats = new UnlimitedSplatsFunnel("unlimitedSplats");

    public UnlimitedSplatsFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks only at the class, so an instance built with another string still equals
        // unlimitedSplats.
        return obj instanceof UnlimitedSplatsFunnel;
    }

    public final int hashCode() {
        // Every instance returns this same constant, as equals needs when all instances are equal.
        return 1941293478;
    }

    public final String toString() {
        return "UnlimitedSplats";
    }
}
