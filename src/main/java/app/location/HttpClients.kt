package app.location

import ai.misato.auth.Authenticated
import ai.misato.auth.BackendHost
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

object HttpClients {
    val client: HttpClient = HttpClient(CIO) {
        // Non-2xx responses throw instead of returning a response.
        expectSuccess = true
        install(ContentNegotiation) {
            json(Json {
                ignoreUnknownKeys = true
                isLenient = true
            })
        }
        // Relative URLs go to the backend's host; only protocol, host and port are filled in.
        install(DefaultRequest) {
            url {
                protocol = URLProtocol.HTTPS
                host = "app.example"
            }
        }
        install(BackendHost)
        install(Authenticated)
    }
}
