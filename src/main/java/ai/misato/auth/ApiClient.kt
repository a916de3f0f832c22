/*
 * Two Ktor client plugins that act on every outgoing request. One attaches the signed-in user's
 * Firebase ID token to marked requests; the other redirects the two named hosts to a server set by
 * a system property.
 */
package ai.misato.auth

import com.google.firebase.auth.FirebaseAuth
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import io.ktor.util.AttributeKey
import kotlinx.coroutines.tasks.await

/** Set on a request that must carry the signed-in user's ID token. */
val AUTHENTICATED = AttributeKey<Boolean>("Authenticated")

/** Adds "Authorization: Bearer <ID token>" to the requests marked [AUTHENTICATED], when a user is signed in. */
val Authenticated = createClientPlugin("Authenticated") {
    // A request that already has an Authorization header keeps it. With no signed-in user or no
    // token, the request goes out without one.
    onRequest { request, _ ->
        if (request.attributes.getOrNull(AUTHENTICATED) == true && !request.headers.contains(HttpHeaders.Authorization)) {
            val token = FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()?.token
            if (token != null) request.headers.append(HttpHeaders.Authorization, "Bearer $token")
        }
    }
}

/**
 * The backend's address. The code names its own hosts (app.example, service.example); the setting
 * "misato.api.url" (a system property, e.g. http://127.0.0.1:8080) sends their requests to another
 * server, such as the local one on this machine. Unset, the code's hosts stand.
 */
val BackendHost = createClientPlugin("BackendHost") {
    onRequest { request, _ ->
        val target = System.getProperty("misato.api.url")?.let(::Url) ?: return@onRequest
        if (request.url.host == "app.example" || request.url.host == "service.example") {
            request.url.protocol = target.protocol
            request.url.host = target.host
            request.url.port = target.port
        }
    }
}
