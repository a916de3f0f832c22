/*
 * Upgrade funnel value constructed with "export" and reachable as one shared static instance.
 */
package ai.misato.schema;

public final class ExportFunnel extends UpgradeFunnel {
    public static final ExportFunnel instance = new ExportFunnel("export");

    public ExportFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and other funnel types fail this instanceof test and compare unequal.
        return obj instanceof ExportFunnel;
    }

    public final int hashCode() {
        return -121294612;
    }

    public final String toString() {
        return "Export";
    }
}
