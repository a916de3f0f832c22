/*
 * Static constants for RequestLifecycle: its config key and an Access value built with 5.
 */
package http.client.plugins;

public final class RequestLifecycleAttributes {
    public static final Access PRIORITY = new Access(5);
    public static final config.ConfigKey KEY = new config.ConfigKey("RequestLifecycle");

}
