/*
 * Use-case value offered as MEASURE_AND_ANALYZE, which wraps the string kept in serialized form.
 */
package app.schema;

public final class MeasureAndAnalyzeUseCase extends UseCase {
    public static final MeasureAndAnalyzeUseCase MEASURE_AND_ANALYZE = new MeasureAndAnalyzeUseCase("measureAndAnalyze");

    /**
     * All instances are equal because only the class is tested; hashCode is constant to match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MeasureAndAnalyzeUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 327420768;
    }

    /**
     * Returns a display label; the serialized string comes from getValue.
     */
    @Override
    public final String toString() {
        return "MeasureAndAnalyze";
    }

    public MeasureAndAnalyzeUseCase(String value) {
        super(value);
    }
}
