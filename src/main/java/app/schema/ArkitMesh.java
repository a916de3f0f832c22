/*
 * Declares the mesh.scn capture artifact as a singleton. Its equals and hashCode ignore the path
 * string: they match on class alone and return a fixed hash.
 */
package app.schema;

public final class ArkitMesh extends CaptureArtifact {
    public static final ArkitMesh ARKIT_MESH = new ArkitMesh("mesh.scn");

    public ArkitMesh(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ArkitMesh;
    }

    @Override
    public final int hashCode() {
        return -1469785568;
    }

    @Override
    public final String toString() {
        return "ArkitMesh";
    }
}
