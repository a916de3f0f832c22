/*
 * Holds the shared texture map case whose value string is "roughness", created when the class
 * loads.
 */
package app.schema;

public final class TextureMapRoughness extends TextureMap {
    public static final TextureMapRoughness roughness;

    static {
        roughness = new TextureMapRoughness("roughness");
    }

    /**
     * Any two instances are equal because only the class is tested; hashCode is one fixed constant
     * so equal objects hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextureMapRoughness)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1888262462;
    }

    @Override
    public final String toString() {
        return "Roughness";
    }

    public TextureMapRoughness(String s) {
        super(s);
    }
}
