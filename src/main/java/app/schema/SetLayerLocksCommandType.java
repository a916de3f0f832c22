/*
 * Action-type value for one command, exposed as SET_LAYER_LOCKS; its wrapped string is the
 * upper-case command name.
 */
package app.schema;

public final class SetLayerLocksCommandType extends ActionType {
    public static final SetLayerLocksCommandType SET_LAYER_LOCKS = new SetLayerLocksCommandType("SET_LAYER_LOCKS");

    /**
     * The class check alone decides, so all instances are equal regardless of their string, and
     * hashCode is one fixed number.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetLayerLocksCommandType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1828228537;
    }

    @Override
    public final String toString() {
        return "SetLayerLocks";
    }

    public SetLayerLocksCommandType(String value) {
        super(value);
    }
}
