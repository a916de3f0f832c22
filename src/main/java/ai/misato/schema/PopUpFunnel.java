/*
 * UpgradeFunnel case shared as the popUp instance; the superclass receives its string.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "popUp", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class PopUpFunnel extends UpgradeFunnel {
    public static final PopUpFunnel popUp = new PopUpFunnel("popUp");

    public PopUpFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal to any PopUpFunnel, regardless of the string its constructor got.
        return obj instanceof PopUpFunnel;
    }

    public final int hashCode() {
        return -1613394132;
    }

    public final String toString() {
        return "PopUp";
    }
}
