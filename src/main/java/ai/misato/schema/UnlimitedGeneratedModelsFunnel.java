/*
 * A type-keyed singleton for "unlimitedGeneratedModels": every UnlimitedGeneratedModelsFunnel
 * equals every other, whatever string reached the constructor, and toString gives the display form
 * with a capital first letter.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "unlimitedGeneratedModels", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class UnlimitedGeneratedModelsFunnel extends UpgradeFunnel {
    public static final UnlimitedGeneratedModelsFunnel unlimitedGeneratedModels = new UnlimitedGeneratedModelsFunnel("unlimitedGeneratedModels");

    public UnlimitedGeneratedModelsFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks only at the class, so an instance built with another string still equals
        // unlimitedGeneratedModels.
        return obj instanceof UnlimitedGeneratedModelsFunnel;
    }

    public final int hashCode() {
        // Every instance returns this same constant, as equals needs when all instances are equal.
        return -1714611563;
    }

    public final String toString() {
        return "UnlimitedGeneratedModels";
    }
}
