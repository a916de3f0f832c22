/*
 * A type-keyed singleton for "shareView": every ShareViewFunnel equals every other, whatever
 * string reached the constructor, and toString gives the display form.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "shareView", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class ShareViewFunnel extends UpgradeFunnel {
    public static final ShareViewFunnel shareView = new ShareViewFunnel("shareView");

    public ShareViewFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality looks only at the class, so a ShareViewFunnel built with another string still
        // equals shareView.
        return obj instanceof ShareViewFunnel;
    }

    public final int hashCode() {
        // Every instance returns this same constant, as equals needs when all instances are equal.
        return -1792546378;
    }

    public final String toString() {
        return "ShareView";
    }
}
