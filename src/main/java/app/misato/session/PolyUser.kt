package app.misato.session

import account.LogoutAction
import token.IdTokenProvider

/** Current user identity. */
data class PolyUser(
        val id: String,
        val isAnonymous: Boolean,
        val email: String?,
        val employee: Boolean,
        val provider: LoginProvider?,
        val getIdToken: IdTokenProvider,
        val logout: LogoutAction,
)
