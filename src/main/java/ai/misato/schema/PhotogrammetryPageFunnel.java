/*
 * UpgradeFunnel case shared as the photogrammetryPage instance, with its string handed to the
 * superclass unchanged.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "photogrammetryPage", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class PhotogrammetryPageFunnel extends UpgradeFunnel {
    public static final PhotogrammetryPageFunnel photogrammetryPage = new PhotogrammetryPageFunnel("photogrammetryPage");

    public PhotogrammetryPageFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any PhotogrammetryPageFunnel counts as equal, whatever string was given to its public
        // constructor.
        return obj instanceof PhotogrammetryPageFunnel;
    }

    public final int hashCode() {
        return -16856159;
    }

    /**
     * The capitalized case name, not the stored string.
     */
    public final String toString() {
        return "PhotogrammetryPage";
    }
}
