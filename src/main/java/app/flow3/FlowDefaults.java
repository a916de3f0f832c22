package app.flow3;

import properties.SystemProperties;

public abstract class FlowDefaults {
    /**
     * Set once by the static block below and not changed afterwards.
     */
    public static final int DEFAULT_CONCURRENCY;

    static {
        // The property is read and its result is stored.
        DEFAULT_CONCURRENCY = SystemProperties.readIntProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
