package ai.misato.auth

import app.misato.session.AccountType
import app.misato.session.AuthException
import app.misato.session.AuthProvider
import kotlinx.coroutines.flow.Flow

/// AuthService provides an interface for services that provide authentication
interface AuthService {
    /** The signed-in user, null when signed out. */
    val currentUser: Flow<AuthUser?>

    /** Each sign-in returns the signed-in user's id. */
    @Throws(AuthException::class)
    suspend fun signInWithEmail(
        email: String,
        password: String,
        loginMode: LoginMode
    ): String

    @Throws(AuthException::class)
    suspend fun signInWith(provider: AuthProvider): String

    @Throws(AuthException::class)
    suspend fun signInAnonymously(): String

    @Throws(AuthException::class)
    suspend fun signInWithCustomToken(token: String): String

    @Throws(AuthException::class)
    suspend fun getIdToken(userId: String, forceRefresh: Boolean): IdToken

    @Throws(AuthException::class)
    suspend fun deleteAccount(userId: String, password: String?): AccountType

    suspend fun sendPasswordResetEmail(email: String)

    /** Signs out the given user; false when it is not the signed-in, non-anonymous user. */
    fun signOut(userId: String): Boolean
}
