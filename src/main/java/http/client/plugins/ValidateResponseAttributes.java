/*
 * Exposes one static ktor AttributeKey, named ValidateMark, for response validation.
 */
package http.client.plugins;

public abstract class ValidateResponseAttributes {
    public static final io.ktor.util.AttributeKey KEY = new io.ktor.util.AttributeKey("ValidateMark");

}
