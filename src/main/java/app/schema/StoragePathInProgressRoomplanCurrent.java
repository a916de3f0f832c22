/*
 * Capture artifact for the path "in_progress_roomplans/current.json", which sits under the prefix
 * held by StoragePathInProgressRoomplans. toString gives "InProgressRoomplanCurrentJson", and
 * equality ignores value and checks only the class.
 */
package app.schema;

public final class StoragePathInProgressRoomplanCurrent extends CaptureArtifact {

    public static final StoragePathInProgressRoomplanCurrent instance = new StoragePathInProgressRoomplanCurrent("in_progress_roomplans/current.json") ;

    public StoragePathInProgressRoomplanCurrent(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof StoragePathInProgressRoomplanCurrent;
    }

    @Override
    public int hashCode() {
        return -487411815;
    }

    @Override
    public String toString() {
        return "InProgressRoomplanCurrentJson";
    }

}
