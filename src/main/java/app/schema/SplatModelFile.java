/*
 * CaptureArtifact constant for the file name model.splat, which toString labels Splat.
 */
package app.schema;

public final class SplatModelFile extends CaptureArtifact {

    public static final SplatModelFile MODEL_SPLAT = new SplatModelFile("model.splat");

    /**
     * Equality tests only the class, so any instance equals MODEL_SPLAT whatever name it holds,
     * and the hash is fixed to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SplatModelFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1882591920;
    }

    @Override
    public final String toString() {
        return "Splat";
    }

    public SplatModelFile(String value) {
        super(value);
    }
}
