/*
 * Holds the shared Transformation case whose value string is "scale", created when the class
 * loads.
 */
package app.schema;

public final class ScaleTransformation extends Transformation {
    public static final ScaleTransformation scale;

    static {
        scale = new ScaleTransformation("scale");
    }

    /**
     * Only the class is checked, so every instance equals every other regardless of its string;
     * hashCode returns one matching constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleTransformation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1257224543;
    }

    @Override
    public final String toString() {
        return "Scale";
    }

    public ScaleTransformation(String s) {
        super(s);
    }
}
