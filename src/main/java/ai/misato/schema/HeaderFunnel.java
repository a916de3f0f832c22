/*
 * Upgrade funnel value constructed with "header" and shared through the static instance.
 */
package ai.misato.schema;

public final class HeaderFunnel extends UpgradeFunnel {
    public static final HeaderFunnel instance = new HeaderFunnel("header");

    public HeaderFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HeaderFunnel;
    }

    /**
     * Fixed hash, consistent with every HeaderFunnel being equal.
     */
    public final int hashCode() {
        return -53411899;
    }

    public final String toString() {
        return "Header";
    }
}
