/*
 * CaptureArtifact constant for the file name splat.ply, which toString labels SplatPly.
 */
package app.schema;

public final class SplatPlyFile extends CaptureArtifact {

    public static final SplatPlyFile SPLAT_PLY = new SplatPlyFile("splat.ply");

    /**
     * Equality tests only the class, so any instance equals SPLAT_PLY whatever name it holds, and
     * the hash is fixed.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SplatPlyFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 613017901;
    }

    @Override
    public final String toString() {
        return "SplatPly";
    }

    public SplatPlyFile(String value) {
        super(value);
    }
}
