/*
 * Plugin contract: build a configuration from a Function1 block, install a plugin into an
 * HttpClient, and expose an AttributeKey.
 */
package http.client.plugins;

import io.ktor.client.HttpClient;

import kotlin.jvm.functions.Function1;

public interface HttpClientPlugin {
    void install(Object plugin, HttpClient httpClient);

    Object createConfiguration(Function1 block);

    io.ktor.util.AttributeKey getKey();

}
