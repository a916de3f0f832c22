/*
 * Session mode value constructed with "roomplan" and exposed as a shared static instance.
 */
package ai.misato.schema;

public final class RoomplanSessionMode extends SessionMode {
    public static final RoomplanSessionMode instance = new RoomplanSessionMode("roomplan");

    public RoomplanSessionMode(String str) {
        super(str);
    }

    /**
     * Compares by type only, so the constant hashCode below stays consistent with equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RoomplanSessionMode;
    }

    public final int hashCode() {
        return -229452747;
    }

    public final String toString() {
        return "Roomplan";
    }
}
