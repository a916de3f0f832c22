/*
 * Capture-artifact value naming one file, exposed as OPTIMIZED_ROOMPLAN_JSON; the wrapped string
 * is the file name including its extension.
 */
package app.schema;

public final class OptimizedRoomplanJsonFileType extends CaptureArtifact {
    public static final OptimizedRoomplanJsonFileType OPTIMIZED_ROOMPLAN_JSON = new OptimizedRoomplanJsonFileType("optimized_roomplan.json");

    /**
     * Equality rests on the class alone, so every instance equals every other and hashCode is one
     * fixed number.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OptimizedRoomplanJsonFileType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -152068895;
    }

    @Override
    public final String toString() {
        return "OptimizedRoomplanJson";
    }

    public OptimizedRoomplanJsonFileType(String value) {
        super(value);
    }
}
