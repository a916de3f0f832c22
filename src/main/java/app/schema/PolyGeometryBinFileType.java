/*
 * Capture-artifact value for a binary geometry file, exposed as POLY_GEOMETRY_BIN, whose wrapped
 * string is the file name.
 */
package app.schema;

public final class PolyGeometryBinFileType extends CaptureArtifact {
    public static final PolyGeometryBinFileType POLY_GEOMETRY_BIN = new PolyGeometryBinFileType("poly_geometry.bin");

    /**
     * The wrapped file name is ignored here, so any two instances of this class are equal and
     * hashCode is one fixed constant.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PolyGeometryBinFileType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1001232681;
    }

    @Override
    public final String toString() {
        return "PolyGeometryBin";
    }

    public PolyGeometryBinFileType(String value) {
        super(value);
    }
}
