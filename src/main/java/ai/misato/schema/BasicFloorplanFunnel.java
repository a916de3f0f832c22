/*
 * Upgrade funnel value constructed with "basicFloorplan". It is a plain UpgradeFunnel subtype,
 * unlike AdvancedFloorplanFunnel.
 */
package ai.misato.schema;

public final class BasicFloorplanFunnel extends UpgradeFunnel {
    public static final BasicFloorplanFunnel instance = new BasicFloorplanFunnel("basicFloorplan");

    public BasicFloorplanFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BasicFloorplanFunnel;
    }

    /**
     * Constant hash, consistent with equals treating every BasicFloorplanFunnel as equal.
     */
    public final int hashCode() {
        return 2313695;
    }

    public final String toString() {
        return "BasicFloorplan";
    }
}
