/*
 * Upgrade funnel value constructed with "appOpened" and shared through the static instance field.
 */
package ai.misato.schema;

public final class AppOpenedFunnel extends UpgradeFunnel {
    public static final AppOpenedFunnel instance = new AppOpenedFunnel("appOpened");

    public AppOpenedFunnel(String str) {
        super(str);
    }

    /**
     * Compares by type only, and the fixed hashCode keeps equal objects hashing alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AppOpenedFunnel;
    }

    public final int hashCode() {
        return -461338190;
    }

    public final String toString() {
        return "AppOpened";
    }
}
