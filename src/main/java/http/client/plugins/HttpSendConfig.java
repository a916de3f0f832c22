/*
 * Holds the HttpSend config key, an Access value built with 6, and a per-instance interceptor list
 * that starts empty.
 */
package http.client.plugins;

import java.util.ArrayList;

public final class HttpSendConfig {
    public static final Access PRIORITY = new Access(6);
    public static final config.ConfigKey KEY = new config.ConfigKey("HttpSend");
    public final ArrayList interceptors = new ArrayList();

}
