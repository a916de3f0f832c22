/*
 * Topology option "uniform", displayed as "Uniform". Every SamplingModeUniform equals every other
 * regardless of value, and all return the same hash, while staying distinct from the adaptive
 * option.
 */
package app.schema;

public final class SamplingModeUniform extends MeshTopology {

    public static final SamplingModeUniform instance = new SamplingModeUniform("uniform") ;

    public SamplingModeUniform(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof SamplingModeUniform;
    }

    @Override
    public int hashCode() {
        return -1787241103;
    }

    @Override
    public String toString() {
        return "Uniform";
    }

}
