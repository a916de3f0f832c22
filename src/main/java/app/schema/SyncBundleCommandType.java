/*
 * Action-type value for one command, exposed as SYNC_BUNDLE, whose wrapped string is the
 * upper-case command name.
 */
package app.schema;

public final class SyncBundleCommandType extends ActionType {
    public static final SyncBundleCommandType SYNC_BUNDLE = new SyncBundleCommandType("SYNC_BUNDLE");

    /**
     * The wrapped string plays no part in this check, so all instances are equal and hashCode
     * returns one constant.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyncBundleCommandType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1873534691;
    }

    @Override
    public final String toString() {
        return "SyncBundle";
    }

    public SyncBundleCommandType(String value) {
        super(value);
    }
}
