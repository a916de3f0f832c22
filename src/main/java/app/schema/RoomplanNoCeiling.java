/*
 * Declares the roomplanNoCeiling active mesh type as an ActiveMeshType singleton. Any two
 * instances are equal regardless of string, and they share one hash constant.
 */
package app.schema;

public final class RoomplanNoCeiling extends ActiveMeshType {
    public static final RoomplanNoCeiling ROOMPLAN_NO_CEILING = new RoomplanNoCeiling("roomplanNoCeiling");

    public RoomplanNoCeiling(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RoomplanNoCeiling;
    }

    @Override
    public final int hashCode() {
        return 1138640979;
    }

    @Override
    public final String toString() {
        return "RoomplanNoCeiling";
    }
}
