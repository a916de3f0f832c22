package ai.misato.auth

import Ed.f0_2
import session.AuthException
import app.misato.session.AuthProvider
import session.TokenRefreshException

/// AuthService provides an interface for services that provide authentication
interface AuthService {
    val authState: f0_2

    @Throws(AuthException::class)
    suspend fun createAccount(
        name: String,
        password: String
    ): Enum<*>

    /**
     * Refresh failures arrive as TokenRefreshException, separate from the AuthException that
     * sign-in raises.
     */
    @Throws(TokenRefreshException::class)
    suspend fun refreshToken(token: String)

    suspend fun requestEmailLink(email: String, isSignUp: Boolean)

    @Throws(AuthException::class)
    suspend fun signInWithEmail(
        email: String,
        password: String,
        loginMode: LoginMode
    )

    @Throws(AuthException::class)
    suspend fun signInWithProvider(provider: AuthProvider)

    suspend fun signOut(): Any

    fun isEmailAllowed(email: String): Boolean
}
