/*
 * Implements AuthService over the default FirebaseAuth instance: sign-in through several
 * providers, sign-out, id tokens and account deletion. Each sign-in path links the new credential
 * to the current user when one exists and otherwise signs in fresh, so an anonymous session can be
 * upgraded in place. When a link collides with an existing account, transferOnCollision passes the
 * case to AuthServiceImpl, which needs the current activity. Auth state is published both as a
 * shared uid flow and as a per-collector user flow, each backed by an auth state listener.
 */
package app.misato.session

import ai.misato.auth.AuthService
import ai.misato.auth.AuthServiceImpl
import ai.misato.auth.AuthUser
import ai.misato.auth.IdToken
import ai.misato.auth.LoginMode
import android.content.Context
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.tasks.await
import util.getCurrentActivity

/**
 * Every method reads and changes the single firebaseAuth session, so the result of one call
 * depends on who is signed in when it runs.
 */
class FirebaseAuthService(
    private val context: Context,
) : AuthService {

    private val firebaseAuth = FirebaseAuth.getInstance()

    val authState: SharedFlow<String?> = callbackFlow {
        // Sends only the uid, so a sign-out arrives as null.
        val listener = FirebaseAuth.AuthStateListener { auth -> trySend(auth.currentUser?.uid) }
        firebaseAuth.addAuthStateListener(listener)
        awaitClose { firebaseAuth.removeAuthStateListener(listener) }
    }
        .flowOn(Dispatchers.Default)
        .distinctUntilChanged()
        .buffer(1, BufferOverflow.DROP_OLDEST)
        .shareIn(scope, SharingStarted.Lazily, 1)

    /** The signed-in user as AuthUserPublisher maps it, on each auth change. */
    override val currentUser: Flow<AuthUser?> = callbackFlow {
        // Unlike authState, this flow is cold: each collector adds and later removes its own
        // listener.
        val listener = FirebaseAuth.AuthStateListener(AuthUserPublisher { user -> trySend(user) }::publishUser)
        firebaseAuth.addAuthStateListener(listener)
        awaitClose { firebaseAuth.removeAuthStateListener(listener) }
    }.distinctUntilChanged()

    override suspend fun signInWith(provider: AuthProvider): String {
        val result = when (provider) {
            AuthProvider.Apple -> try {
                val activity = context.getCurrentActivity()
                    ?: throw AuthStateException(Throwable("Could not get current activity"))
                // Link to the signed-in user when there is one, otherwise sign in
                val user = firebaseAuth.currentUser
                if (user != null) {
                    // Links Apple to the current user, which may be anonymous, so that user keeps
                    // its uid.
                    user.startActivityForLinkWithProvider(activity, AuthProviders.apple).await()
                } else {
                    firebaseAuth.startActivityForSignInWithProvider(activity, AuthProviders.apple).await()
                }
            } catch (ex: Throwable) {
                // Returns directly, so getUserId is skipped. No credential or email exists for
                // this provider, so nulls are passed.
                return transferOnCollision(ex, null, null)
            }
            AuthProvider.Google -> {
                val credential = try {
                    // A null Google credential and any exception from fetching it are both mapped
                    // before Firebase is touched.
                    getGoogleCredential(context) ?: throw MissingGoogleCredential
                } catch (ex: Throwable) {
                    throw AuthServiceException.toException(ex)
                }
                val googleCredential = GoogleAuthProvider.getCredential(credential.idToken, null)
                try {
                    val user = firebaseAuth.currentUser
                    if (user != null) {
                        user.linkWithCredential(googleCredential).await()
                    } else {
                        firebaseAuth.signInWithCredential(googleCredential).await()
                    }
                } catch (ex: Throwable) {
                    // Passes the Google credential and its id so that a collision can be resolved
                    // against the existing account.
                    return transferOnCollision(ex, googleCredential, credential.id)
                }
            }
            else -> throw AuthStateException(Throwable("Invalid provider $provider"))
        }
        return getUserId(result)
    }

    override fun signOut(userId: String): Boolean {
        val user = firebaseAuth.currentUser
        // Only a non-anonymous user whose uid matches is signed out. A null user, an anonymous
        // user or a mismatched id gives false.
        return if (user?.isAnonymous == false && user.uid == userId) {
            // Any exception from signOut becomes false instead of propagating.
            kotlin.runCatching {
                firebaseAuth.signOut()
            }.isSuccess
        } else {
            false
        }
    }

    override suspend fun signInAnonymously(): String {
        if (firebaseAuth.currentUser != null) {
            // Thrown before the try, so this reaches the caller unmapped.
            throw AuthStateException(Throwable("Cannot sign in with a user already present!"))
        }
        return try {
            val result = firebaseAuth.signInAnonymously().await()
            getUserId(result)
        } catch (ex: Throwable) {
            throw AuthServiceException.toException(ex)
        }
    }

    override suspend fun signInWithEmail(email: String, password: String, loginMode: LoginMode): String {
        val credential = EmailAuthProvider.getCredential(email, password)
        val result = try {
            when (loginMode) {
                LoginMode.SignUp -> {
                    // With a current user, sign-up links the email credential to it. Without one,
                    // a new account is created.
                    firebaseAuth.currentUser?.linkWithCredential(credential)
                        ?: firebaseAuth.createUserWithEmailAndPassword(email, password)
                }

                LoginMode.LogIn -> {
                    // Log-in also links when a user is present, so an anonymous user collides with
                    // an existing email account here.
                    firebaseAuth.currentUser?.linkWithCredential(credential)
                        ?: firebaseAuth.signInWithCredential(credential)
                }
            }.await()
        } catch (ex: Throwable) {
            // Only log-in attempts an account transfer. A collision during sign-up is mapped like
            // any other error.
            if (loginMode == LoginMode.LogIn) return transferOnCollision(ex, credential, email)
            throw AuthServiceException.toException(ex)
        }
        return getUserId(result)
    }

    /**
     * A link of the anonymous user that collides with an existing account: AuthServiceImpl moves
     * the anonymous user's data to that account and signs in to it; other failures are mapped.
     */
    private suspend fun transferOnCollision(ex: Throwable, credential: AuthCredential?, email: String?): String {
        val activity = context.getCurrentActivity()
        // A transfer needs all three conditions: a collision error, an anonymous current user and
        // an available activity. Otherwise the original error is mapped.
        if (ex !is FirebaseAuthUserCollisionException || firebaseAuth.currentUser?.isAnonymous != true || activity == null) {
            throw AuthServiceException.toException(ex)
        }
        return AuthServiceImpl(activity).handleSignInError(ex, credential, email)
    }

    /** The backend sends the reset mail, through AuthServiceImpl's request. */
    override suspend fun sendPasswordResetEmail(email: String) {
        val activity = context.getCurrentActivity() ?: throw AuthStateException(Throwable("Cannot send the reset mail, no activity"))
        AuthServiceImpl(activity).sendPasswordResetEmail(email)
    }

    override suspend fun signInWithCustomToken(token: String): String {
        // Exceptions from this task are not wrapped in a try, so they propagate as thrown.
        val result = firebaseAuth.signInWithCustomToken(token).await()
        return getUserId(result)
    }

    override suspend fun getIdToken(userId: String, forceRefresh: Boolean): IdToken {
        val currentUser = firebaseAuth.currentUser
        // Throws when nobody is signed in or when the caller's id is stale, so a token is never
        // issued for a different user.
        if (currentUser == null || currentUser.uid != userId) {
            throw AuthStateException(
                Throwable("Cannot get id token, current user doesn't match")
            )
        }
        try {
            val tokenResult = currentUser.getIdToken(forceRefresh).await()
            // A missing token string becomes empty instead of failing.
            val token = tokenResult.token ?: ""
            val claims = tokenResult.claims
            @Suppress("UNCHECKED_CAST")
            val firebase = claims["firebase"] as Map<String, Any>?
            val signInProvider = firebase?.get("sign_in_provider") as String?
            val provider = signInProvider?.let {
                // A sign-in provider that valueMap does not know yields a null provider.
                AuthProviders.valueMap[signInProvider]
            }
            // iat is cast as Int. A value of any other boxed type throws ClassCastException, which
            // the catch maps. A missing iat gives 0.
            val issuedAt = (claims["iat"] as Int?)?.toLong() ?: 0L
            val jwtToken = IdToken(
                token = token,
                claims = claims,
                provider = provider,
                issuedAt = issuedAt * 1000.0
            )

            return jwtToken
        } catch (ex: Throwable) {
            throw AuthServiceException.toException(ex)
        }
    }

    override suspend fun deleteAccount(userId: String, password: String?): AccountType {

        val activity = context.getCurrentActivity()

        val currentUser = firebaseAuth.currentUser
        // The activity is checked up front because the Apple reauthentication below needs it.
        if (currentUser == null || currentUser.uid != userId || activity == null) {
            throw AuthStateException(
                Throwable("Cannot delete, the user doesn't match or no activity")
            )
        }
        try {
            currentUser.delete().await()
            return AccountType.Success
        } catch (ex: Throwable) {
            // Only FirebaseAuthRecentLoginRequiredException falls through to reauthentication. Any
            // other failure is mapped and thrown.
            if (ex !is FirebaseAuthRecentLoginRequiredException) throw AuthServiceException.toException(ex)
        }

        // The login is too old to delete: reauthenticate with the account's provider, then delete again
        val providers = currentUser.providerData
        // Takes the first provider entry other than "firebase" and maps it through valueMap. A
        // missing or unknown provider ends the deletion.
        val currentProvider = providers
            .firstOrNull { it.providerId != "firebase" }
            ?.providerId
            ?.let { pid ->
                AuthProviders.valueMap[pid]
            } ?: throw AuthStateException(
            Throwable("Cannot delete, could not find the federated provider info")
        )

        val authResult = try {
            when (currentProvider) {
                AuthProvider.Email -> {
                    // Thrown inside the try, so the catch below maps it like the other failures.
                    val email = currentUser.email ?: throw AuthStateException(
                        Throwable("Cannot delete, email provider missing email address")
                    )
                    if (password == null) {
                        // Returns without deleting, so the caller can ask for the password and
                        // call again with it.
                        return AccountType.NeedPasswordToReauthenticate
                    }
                    val emailCredential = EmailAuthProvider.getCredential(email, password)
                    currentUser.reauthenticateAndRetrieveData(emailCredential).await()
                }

                AuthProvider.Apple -> {
                    currentUser.startActivityForReauthenticateWithProvider(
                        activity,
                        AuthProviders.apple
                    ).await()
                }

                AuthProvider.Google -> {
                    val credential = getGoogleCredential(context) ?: throw MissingGoogleCredential
                    val googleCredential = GoogleAuthProvider.getCredential(credential.idToken, null)
                    currentUser.reauthenticateAndRetrieveData(googleCredential).await()
                }
            }
        } catch (ex: Throwable) {
            throw AuthServiceException.toException(ex)
        }
        try {
            // Deletes the user returned by reauthentication, not the earlier currentUser
            // reference.
            val reauthenticatedUser = authResult.user ?: throw AuthStateException(
                Throwable("Cannot delete, the authResult is missing user info")
            )
            reauthenticatedUser.delete().await()
        } catch (ex: Throwable) {
            throw AuthServiceException.toException(ex)
        }
        try {
            // Signs out locally after deletion so that no stale session remains.
            firebaseAuth.signOut()
            return AccountType.Success
        } catch (ex: Throwable) {
            throw AuthServiceException.toException(ex)
        }
    }

    companion object {

        /**
         * The SupervisorJob keeps a failure in one child from cancelling the others, including the
         * authState sharing coroutine.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        private fun getUserId(result: AuthResult): String {
            // A result without a user is treated as a state error, not as an empty id.
            return result.user?.uid ?: throw AuthStateException(Throwable("Auth result does not have a valid user"))
        }
    }
}
