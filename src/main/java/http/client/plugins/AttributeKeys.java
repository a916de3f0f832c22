/*
 * Two static ktor AttributeKey constants, named for the upload and download progress listeners.
 */
package http.client.plugins;

public abstract class AttributeKeys {
    public static final io.ktor.util.AttributeKey uploadProgressListenerKey = new io.ktor.util.AttributeKey("UploadProgressListenerAttributeKey");
    public static final io.ktor.util.AttributeKey downloadProgressListenerKey = new io.ktor.util.AttributeKey("DownloadProgressListenerAttributeKey");

}
