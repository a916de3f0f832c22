/*
 * Topology option "adaptive", displayed as "Adaptive". equals checks the class only, so the held
 * string never affects equality, and the constant hashCode matches that rule.
 */
package app.schema;

public final class SamplingModeAdaptive extends MeshTopology {

    public static final SamplingModeAdaptive instance = new SamplingModeAdaptive("adaptive") ;

    public SamplingModeAdaptive(final String value) {
        super(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return obj instanceof SamplingModeAdaptive;
    }

    @Override
    public int hashCode() {
        return -571127207;
    }

    @Override
    public String toString() {
        return "Adaptive";
    }

}
