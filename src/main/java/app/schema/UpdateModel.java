/*
 * Declares the UPDATE_MODEL action type singleton. Every UpdateModel equals every other regardless
 * of string and returns one constant hash.
 */
package app.schema;

public final class UpdateModel extends ActionType {
    public static final UpdateModel UPDATE_MODEL = new UpdateModel("UPDATE_MODEL");

    public UpdateModel(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UpdateModel;
    }

    @Override
    public final int hashCode() {
        return -1428971072;
    }

    @Override
    public final String toString() {
        return "UpdateModel";
    }
}
