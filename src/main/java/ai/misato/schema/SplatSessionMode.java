/*
 * Session mode value constructed with "splat" and offered through one shared static instance.
 */
package ai.misato.schema;

public final class SplatSessionMode extends SessionMode {
    public static final SplatSessionMode instance = new SplatSessionMode("splat");

    public SplatSessionMode(String str) {
        super(str);
    }

    /**
     * Identity is checked first, and then any other SplatSessionMode matches by type.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SplatSessionMode;
    }

    public final int hashCode() {
        return -1958759919;
    }

    public final String toString() {
        return "Splat";
    }
}
