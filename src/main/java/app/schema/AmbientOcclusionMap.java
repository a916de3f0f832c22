/*
 * TextureMap constant whose raw value is "ambientOcclusion".
 */
package app.schema;

public final class AmbientOcclusionMap extends TextureMap {
    public static final AmbientOcclusionMap ambientOcclusion = new AmbientOcclusionMap("ambientOcclusion");
    @Override
    public final boolean equals(Object object) {
        if (this == object) { return true; }
        // Any AmbientOcclusionMap equals any other, whatever its raw string, which matches the
        // fixed hashCode below.
        if (!(object instanceof AmbientOcclusionMap)) { return false; }
        return true;
    }
    @Override
    public final int hashCode() { return -1436774045; }
    @Override
    public final String toString() { return "AmbientOcclusion"; }
    public AmbientOcclusionMap(String value) { super(value); }
}
