package app.schema;

/**
 * Carries a sampling string that matches no named type. Compared by identity.
 */
public final class SamplingModeOther extends RemeshTopology {

    public SamplingModeOther(final String value) {
        super(value);
    }

}
