/*
 * Static constants for HttpRedirect: its config key, an Access value built with 4, and a
 * PlatformConfig built with 2.
 */
package http.client.plugins;

public final class HttpRedirectAttributes {
    public static final Access PRIORITY = new Access(4);
    public static final config.ConfigKey KEY = new config.ConfigKey("HttpRedirect");
    public static final platform.PlatformConfig redirectConfigKey = new platform.PlatformConfig(2);

}
