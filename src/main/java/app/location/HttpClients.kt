package app.location

import ai.misato.react.ReactSwitchFunction
import app.config.SerializerConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO

object HttpClients {
    val client: HttpClient = HttpClient(CIO) {
        // Non-2xx responses throw instead of returning a response.
        expectSuccess = true
        install(yc.f_2.c_2, ReactSwitchFunction(28))
        install(xc.g_2.b, SerializerConfig(ReactSwitchFunction(29), 9))
    }
}
