/*
 * Holds the shared texture map case whose value string is "displacement", created when the class
 * loads.
 */
package app.schema;

public final class TextureMapDisplacement extends TextureMap {
    public static final TextureMapDisplacement displacement;

    static {
        displacement = new TextureMapDisplacement("displacement");
    }

    /**
     * Only the class is compared, so every instance equals every other whatever its string;
     * hashCode returns a fixed constant to match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextureMapDisplacement)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -691513179;
    }

    @Override
    public final String toString() {
        return "Displacement";
    }

    public TextureMapDisplacement(String s) {
        super(s);
    }
}
