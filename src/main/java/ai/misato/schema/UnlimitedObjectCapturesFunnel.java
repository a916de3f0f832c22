/*
 * A type-keyed singleton for "unlimitedObjectCaptures": every UnlimitedObjectCapturesFunnel equals
 * every other, whatever string reached the constructor, and toString gives the display form with a
 * capital first letter.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "unlimitedObjectCaptures", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class UnlimitedObjectCapturesFunnel extends UpgradeFunnel {
    public static final UnlimitedObjectCapturesFunnel unlimitedObjectCaptures = new UnlimitedObjectCapturesFunnel("unlimitedObjectCaptures");

    public UnlimitedObjectCapturesFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks only at the class, so an instance built with another string still equals
        // unlimitedObjectCaptures.
        return obj instanceof UnlimitedObjectCapturesFunnel;
    }

    public final int hashCode() {
        // Every instance returns this same constant, as equals needs when all instances are equal.
        return 1325175892;
    }

    public final String toString() {
        return "UnlimitedObjectCaptures";
    }
}
