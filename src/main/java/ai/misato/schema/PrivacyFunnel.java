/*
 * UpgradeFunnel case shared as the privacy instance; the superclass receives its string.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "privacy", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class PrivacyFunnel extends UpgradeFunnel {
    public static final PrivacyFunnel privacy = new PrivacyFunnel("privacy");

    public PrivacyFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PrivacyFunnel;
    }

    public final int hashCode() {
        return -541014280;
    }

    /**
     * Prints the case name rather than the stored string, so the two differ in capitalization.
     */
    public final String toString() {
        return "Privacy";
    }
}
