/*
 * Declares the poly.gltf capture artifact singleton. Equality checks only the class, so the path
 * string never matters, and the hash is a constant.
 */
package app.schema;

public final class PolyGltf extends CaptureArtifact {
    public static final PolyGltf POLY_GLTF = new PolyGltf("poly.gltf");

    public PolyGltf(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PolyGltf;
    }

    @Override
    public final int hashCode() {
        return -1187098443;
    }

    @Override
    public final String toString() {
        return "PolyGltf";
    }
}
