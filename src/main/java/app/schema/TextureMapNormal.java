/*
 * Holds the shared texture map case whose value string is "normal", created when the class loads.
 */
package app.schema;

public final class TextureMapNormal extends TextureMap {
    public static final TextureMapNormal normal;

    static {
        normal = new TextureMapNormal("normal");
    }

    /**
     * Equality checks the runtime class alone, so all instances are equal regardless of value; the
     * constant hashCode agrees.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextureMapNormal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 887594589;
    }

    @Override
    public final String toString() {
        return "Noraml";
    }

    public TextureMapNormal(String s) {
        super(s);
    }
}
