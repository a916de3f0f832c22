/*
 * Holds the BodyProgress config key and an Access value built with 0.
 */
package http.client.plugins;

public final class BodyProgressAttributes {
    public static final Access bodyProgressPriority = new Access(0);
    public static final config.ConfigKey KEY = new config.ConfigKey("BodyProgress");

}
