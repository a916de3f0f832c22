package http.client.plugins;

/**
 * Abstract, so only its static "ValidateMark" key is used.
 */
public abstract class ValidateResponseAttributes {
    public static final config.ConfigKey KEY = new config.ConfigKey("ValidateMark");

}
