/*
 * Upgrade funnel value constructed with "xlObjectMode" and shared through the static instance.
 */
package ai.misato.schema;

public final class XlObjectModeFunnel extends UpgradeFunnel {
    public static final XlObjectModeFunnel instance = new XlObjectModeFunnel("xlObjectMode");

    public XlObjectModeFunnel(String str) {
        super(str);
    }

    /**
     * Type-only equality means every XlObjectModeFunnel is equal, and hashCode returns one
     * constant to match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof XlObjectModeFunnel;
    }

    public final int hashCode() {
        return 1775613646;
    }

    public final String toString() {
        return "XlObjectMode";
    }
}
