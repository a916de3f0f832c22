package app.misato.session

import ai.misato.auth.IdToken

/** Current user identity. */
data class PolyUser(
        val id: String,
        val isAnonymous: Boolean,
        val email: String?,
        val employee: Boolean,
        val provider: AuthProvider?,
        val getIdToken: suspend () -> IdToken?,
        val logout: suspend () -> Any?,
)
