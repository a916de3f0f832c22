/*
 * Exposes one static ktor AttributeKey for the expect-success flag.
 */
package http.client.plugins;

public abstract class ExpectSuccessAttributes {
    public static final io.ktor.util.AttributeKey KEY = new io.ktor.util.AttributeKey("ExpectSuccessAttributeKey");

}
