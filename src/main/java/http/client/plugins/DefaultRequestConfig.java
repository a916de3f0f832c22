/*
 * Holds the DefaultRequest config key, an Access value built with 1, and the Function1 block given
 * at construction.
 */
package http.client.plugins;

import kotlin.jvm.functions.Function1;

public final class DefaultRequestConfig {
    public static final Access PRIORITY = new Access(1);
    public static final config.ConfigKey KEY = new config.ConfigKey("DefaultRequest");
    public final Function1 block;

    public DefaultRequestConfig(Function1 block) {
        this.block = block;
    }

}
