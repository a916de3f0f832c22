package http.client.plugins;

/**
 * Upload and download listeners use separate keys with distinct names.
 */
public abstract class AttributeKeys {
    public static final config.ConfigKey uploadProgressListenerKey = new config.ConfigKey("UploadProgressListenerAttributeKey");
    public static final config.ConfigKey downloadProgressListenerKey = new config.ConfigKey("DownloadProgressListenerAttributeKey");

}
