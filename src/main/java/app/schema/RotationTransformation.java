/*
 * Holds the shared Transformation case whose value string is "rotation", created when the class
 * loads.
 */
package app.schema;

public final class RotationTransformation extends Transformation {
    public static final RotationTransformation rotation;

    static {
        rotation = new RotationTransformation("rotation");
    }

    /**
     * Equality ignores value and compares only the class, so all instances are equal; the constant
     * hashCode keeps hashing consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RotationTransformation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1009893689;
    }

    @Override
    public final String toString() {
        return "Rotation";
    }

    public RotationTransformation(String s) {
        super(s);
    }
}
