/*
 * Funnel value for "advancedFloorplan" that extends BusinessUpgradeFunnel rather than
 * UpgradeFunnel, offered as one shared instance.
 */
package ai.misato.schema;

public final class AdvancedFloorplanFunnel extends BusinessUpgradeFunnel {
    public static final AdvancedFloorplanFunnel instance = new AdvancedFloorplanFunnel("advancedFloorplan");

    public AdvancedFloorplanFunnel(String str) {
        super(str);
    }

    /**
     * Any AdvancedFloorplanFunnel equals any other, since the check is by type only.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AdvancedFloorplanFunnel;
    }

    public final int hashCode() {
        return 992514843;
    }

    public final String toString() {
        return "AdvancedFloorplan";
    }
}
