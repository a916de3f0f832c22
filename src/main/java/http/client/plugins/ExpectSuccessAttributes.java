package http.client.plugins;

/**
 * Abstract, so only its static key is used.
 */
public abstract class ExpectSuccessAttributes {
    public static final config.ConfigKey KEY = new config.ConfigKey("ExpectSuccessAttributeKey");

}
