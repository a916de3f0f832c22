/*
 * CaptureArtifact constant for the file name edited_roomplan.json, which toString labels
 * EditedRoomplanJson.
 */
package app.schema;

public final class EditedRoomplanJsonFile extends CaptureArtifact {

    public static final EditedRoomplanJsonFile EDITED_ROOMPLAN_JSON = new EditedRoomplanJsonFile("edited_roomplan.json");

    /**
     * Equality checks only the class, so any instance of it equals EDITED_ROOMPLAN_JSON, and the
     * constant hashCode stays consistent with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditedRoomplanJsonFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -395574649;
    }

    @Override
    public final String toString() {
        return "EditedRoomplanJson";
    }

    public EditedRoomplanJsonFile(String value) {
        super(value);
    }
}
