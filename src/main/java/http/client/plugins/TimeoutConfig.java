/*
 * Holds three timeouts in milliseconds as nullable Long values, plus a shared default AuthResult
 * and the TimeoutPlugin config key.
 */
package http.client.plugins;

public final class TimeoutConfig {
    public static final AuthResult DEFAULT = new AuthResult();
    public static final config.ConfigKey KEY = new config.ConfigKey("TimeoutPlugin");
    public final Long requestTimeoutMillis;
    public final Long connectTimeoutMillis;
    public final Long socketTimeoutMillis;

    /**
     * Any argument may be null. The values are stored exactly as given, with no range or sign
     * check.
     */
    public TimeoutConfig(Long requestTimeoutMillis, Long connectTimeoutMillis, Long socketTimeoutMillis) {
        this.requestTimeoutMillis = requestTimeoutMillis;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.socketTimeoutMillis = socketTimeoutMillis;
    }

}
