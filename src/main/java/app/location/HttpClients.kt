/*
 * Holds one shared CIO HTTP client that throws on non-2xx responses and installs content
 * negotiation, default request, backend host and authentication plugins, in that order.
 */
package app.location

import ai.misato.react.ReactSwitchFunction
import ai.misato.auth.Authenticated
import ai.misato.auth.BackendHost
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

object HttpClients {
    val client: HttpClient = HttpClient(CIO) {
        expectSuccess = true
        install(ContentNegotiation, ReactSwitchFunction(28))
        install(DefaultRequest, ReactSwitchFunction(29))
        install(BackendHost)
        install(Authenticated)
    }
}
