package app.flow3;

import properties.SystemProperties;

public abstract class FlowDefaults {
    /**
     * Set once by the static block below and not changed afterwards.
     */
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = 0;
        // The property is read, but its result is not stored.
        SystemProperties.readIntProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
