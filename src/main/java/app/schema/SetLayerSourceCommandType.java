/*
 * Action-type value for one command, exposed as SET_LAYER_SOURCE; its wrapped string is the
 * upper-case command name.
 */
package app.schema;

public final class SetLayerSourceCommandType extends ActionType {
    public static final SetLayerSourceCommandType SET_LAYER_SOURCE = new SetLayerSourceCommandType("SET_LAYER_SOURCE");

    /**
     * Equality depends on the class only, so every instance matches every other whatever it wraps,
     * and hashCode is a fixed constant.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetLayerSourceCommandType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1041456426;
    }

    @Override
    public final String toString() {
        return "SetLayerSource";
    }

    public SetLayerSourceCommandType(String value) {
        super(value);
    }
}
