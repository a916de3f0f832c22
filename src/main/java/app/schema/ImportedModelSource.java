/*
 * Mesh-type value offered as the constant IMPORTED, which wraps the string seen in serialized
 * data.
 */
package app.schema;

public final class ImportedModelSource extends ActiveMeshType {
    public static final ImportedModelSource IMPORTED = new ImportedModelSource("imported");

    /**
     * Any instance equals any other instance of this class; the string is never compared, so
     * hashCode is a single constant.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImportedModelSource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 493409769;
    }

    @Override
    public final String toString() {
        return "Imported";
    }

    public ImportedModelSource(String value) {
        super(value);
    }
}
