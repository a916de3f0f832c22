/*
 * Mutable holder of request and response interceptor lists, both starting empty, and an enabled
 * flag starting true.
 */
package http.client.plugins;

import java.util.ArrayList;

public final class PluginRegistry {
    public final ArrayList requestInterceptors = new ArrayList();
    public final ArrayList responseInterceptors = new ArrayList();
    public boolean enabled = true;

}
