/*
 * Capture artifact for the path prefix "in_progress_roomplans", displayed as
 * "InProgressRoomplansDir". Equality is class-only, so it never matches the current.json artifact
 * even though that path starts with this one.
 */
package app.schema;

public final class StoragePathInProgressRoomplans extends CaptureArtifact {

    public static final StoragePathInProgressRoomplans instance = new StoragePathInProgressRoomplans("in_progress_roomplans") ;

    public StoragePathInProgressRoomplans(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof StoragePathInProgressRoomplans;
    }

    @Override
    public int hashCode() {
        return 1122600034;
    }

    @Override
    public String toString() {
        return "InProgressRoomplansDir";
    }

}
