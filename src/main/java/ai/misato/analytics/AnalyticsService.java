package ai.misato.analytics;

import java.util.Map;

/**
 * Contract for analytics sinks; property maps are raw, so implementations must accept whatever key
 * and value types callers put in them.
 */
public interface AnalyticsService {

    /** Track a named event with properties. */
    void track(String eventName, Map properties);

    /** Associate subsequent events with a user id, optionally with traits. */
    void identify(String userId, Map properties);

    /** Set user properties without an identity event. */
    void setUserProperties(Map properties);

    /** Clear the analytics session. */
    void reset();
}
