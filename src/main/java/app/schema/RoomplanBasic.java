/*
 * Declares the roomplanBasic active mesh type as a singleton. Its equality is by class alone, and
 * the constant hash stays consistent with it.
 */
package app.schema;

public final class RoomplanBasic extends ActiveMeshType {
    public static final RoomplanBasic ROOMPLAN_BASIC = new RoomplanBasic("roomplanBasic");

    public RoomplanBasic(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RoomplanBasic;
    }

    @Override
    public final int hashCode() {
        return -676754363;
    }

    @Override
    public final String toString() {
        return "RoomplanBasic";
    }
}
