/*
 * A type-keyed singleton for "splat": every SplatFunnel equals every other, whatever string
 * reached the constructor, and toString gives the display form.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "splat", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class SplatFunnel extends UpgradeFunnel {
    public static final SplatFunnel splat = new SplatFunnel("splat");

    public SplatFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks only at the class, so a SplatFunnel built with another string still
        // equals splat.
        return obj instanceof SplatFunnel;
    }

    public final int hashCode() {
        // Every instance returns this same constant, as equals needs when all instances are equal.
        return 1873738681;
    }

    public final String toString() {
        return "Splat";
    }
}
