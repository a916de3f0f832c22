/*
 * Action-type value for one command, exposed as SET_LAYER_NAME; the wrapped string is the
 * upper-case command name.
 */
package app.schema;

public final class SetLayerNameCommandType extends ActionType {
    public static final SetLayerNameCommandType SET_LAYER_NAME = new SetLayerNameCommandType("SET_LAYER_NAME");

    /**
     * Any instance equals any other instance of this class, since the string is never compared;
     * hashCode stays constant to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetLayerNameCommandType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -356620454;
    }

    @Override
    public final String toString() {
        return "SetLayerName";
    }

    public SetLayerNameCommandType(String value) {
        super(value);
    }
}
