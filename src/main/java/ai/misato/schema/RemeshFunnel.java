/*
 * UpgradeFunnel case shared as the remesh instance; the superclass receives its string.
 */
package ai.misato.schema;

/**
 * Singleton funnel for the wire value "remesh", compared by type alone; the hash is a fixed constant
 * to match.
 */
public final class RemeshFunnel extends UpgradeFunnel {
    public static final RemeshFunnel remesh = new RemeshFunnel("remesh");

    public RemeshFunnel(String str) {
        super(str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal to any RemeshFunnel, regardless of the string its constructor got.
        return obj instanceof RemeshFunnel;
    }

    public final int hashCode() {
        return -1888439015;
    }

    public final String toString() {
        return "Remesh";
    }
}
