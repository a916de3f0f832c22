/*
 * Upgrade funnel value whose superclass string is the snake-case "copy_link", exposed as a static
 * instance.
 */
package ai.misato.schema;

public final class CopyLinkFunnel extends UpgradeFunnel {
    public static final CopyLinkFunnel instance = new CopyLinkFunnel("copy_link");

    public CopyLinkFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CopyLinkFunnel;
    }

    public final int hashCode() {
        return 819839047;
    }

    /**
     * The display form "CopyLink" drops the underscore, so it cannot stand in for the superclass
     * string.
     */
    public final String toString() {
        return "CopyLink";
    }
}
