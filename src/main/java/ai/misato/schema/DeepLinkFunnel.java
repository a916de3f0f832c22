/*
 * Upgrade funnel value constructed with "deepLink" and shared through the static instance field.
 */
package ai.misato.schema;

public final class DeepLinkFunnel extends UpgradeFunnel {
    public static final DeepLinkFunnel instance = new DeepLinkFunnel("deepLink");

    public DeepLinkFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DeepLinkFunnel;
    }

    public final int hashCode() {
        return 1954314814;
    }

    /**
     * Returns "DeepLink", capitalized, while the superclass holds "deepLink".
     */
    public final String toString() {
        return "DeepLink";
    }
}
