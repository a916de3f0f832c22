/*
 * Mesh-type value exposed as the constant FLOORPLAN, which wraps its serialized string.
 */
package app.schema;

public final class FloorplanModelSource extends ActiveMeshType {
    public static final FloorplanModelSource FLOORPLAN = new FloorplanModelSource("floorplan");

    /**
     * The class check alone decides equality, so all instances are equal regardless of their
     * value; this is why hashCode is fixed.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FloorplanModelSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 907770608;
    }

    @Override
    public final String toString() {
        return "Floorplan";
    }

    public FloorplanModelSource(String value) {
        super(value);
    }
}
