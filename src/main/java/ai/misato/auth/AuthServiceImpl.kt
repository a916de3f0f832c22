/*
 * Wraps Firebase Authentication for one Android activity: sign-in with Apple, Google, email and
 * password, anonymous or custom token, plus account deletion, id token reading and sign-out. All
 * methods share the FirebaseAuth singleton's current user. A sign-in links the new credential to
 * that user when one exists and otherwise signs in fresh, then reads the resulting uid. Failures
 * go through handleSignInError, which maps Firebase exceptions to AuthException values. On a user
 * collision it instead hands off to transferTo, which calls the backend with the anonymous user's
 * token before switching to the colliding credential.
 */
package ai.misato.auth

import android.app.Activity
import app.location.HttpClients.client as ApiClient
import app.misato.session.AccountType
import app.misato.session.AuthException
import app.misato.session.AuthProvider
import app.misato.session.AuthProviders.apple as AppleAuthProvider
import app.misato.session.AuthUserPublisher
import app.misato.session.getGoogleCredential
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

/**
 * The activity hosts the Apple provider flows and the Google account picker, so it must stay valid
 * while those suspend calls run.
 */
class AuthServiceImpl(private val activity: Activity) : AuthService {
    private val auth = FirebaseAuth.getInstance()

    /**
     * Emits the user on every Firebase auth state change; distinctUntilChanged drops consecutive
     * equal values, and flowOn(Main) runs listener registration and removal on the main thread.
     */
    override val currentUser: Flow<AuthUser?> =
        callbackFlow {
            // trySend is used because the Firebase callback cannot suspend; the publisher's
            // publishUser method reference serves as the listener.
            val listener = FirebaseAuth.AuthStateListener(AuthUserPublisher { user -> trySend(user) }::publishUser)
            auth.addAuthStateListener(listener)
            // Keeps the flow open until the collector cancels, then unregisters the listener;
            // callbackFlow requires this call and fails without it.
            awaitClose { auth.removeAuthStateListener(listener) }
        }
        .distinctUntilChanged()
        .flowOn(Dispatchers.Main)

    // Each sign-in returns the id of the user it leaves signed in.
    private fun userId(): String = auth.currentUser?.uid ?: throw AuthException.Unknown

    /**
     * Fails with MissingGoogleCredential only when the Google account picker yields no account;
     * every other failure ends in an AuthException or a transfer result.
     */
    override suspend fun signInWith(authProvider: AuthProvider): String {
        // Email has its own entry point because it needs a password and a login mode.
        return when (authProvider) {
            AuthProvider.Email -> {
                // this case will be handled by signInWithEmail instead
                throw AuthException.Unknown
            }
            AuthProvider.Apple -> {
                try {
                    val currentUser = auth.currentUser

                    // Linking keeps the current uid, for example upgrading an anonymous user,
                    // instead of replacing the session.
                    if (currentUser != null) {
                        // There is already a Firebase user
                        val pendingAuthResult = currentUser.startActivityForLinkWithProvider(
                            activity,
                            AppleAuthProvider
                        )
                        pendingAuthResult.await()
                    } else {
                        // There is no existing Firebase user
                        val pendingAuthResult =
                            auth.startActivityForSignInWithProvider(activity, AppleAuthProvider)
                        pendingAuthResult.await()
                    }

                    userId()
                } catch (error: Throwable) {
                    // No credential or email is known here, so a collision can only transfer if
                    // the exception itself carries both.
                    handleSignInError(error, null, null)
                }
            }
            AuthProvider.Google -> {
                // Any failure while requesting the account becomes Unknown, while a null account
                // fails without calling Firebase.
                val account = try {
                    getGoogleCredential(activity)
                } catch (error: Throwable) {
                    throw AuthException.Unknown
                } ?: throw app.misato.session.MissingGoogleCredential
                // Only the id token is passed; the access token argument is null.
                val credential = GoogleAuthProvider.getCredential(account.idToken, null)

                try {
                    val currentUser = auth.currentUser

                    if (currentUser != null) {
                        // There is already a Firebase user
                        currentUser.linkWithCredential(credential).await()
                    } else {
                        // There is no existing Firebase user
                        auth.signInWithCredential(credential).await()
                    }

                    userId()
                } catch (error: Throwable) {
                    // account.id is the fallback accountEmail for a collision transfer.
                    handleSignInError(error, credential, account.id)
                }
            }
        }
    }

    /**
     * Requires the caller's uid to match the signed-in user. A plain delete is tried first, and
     * re-authentication happens only when Firebase demands a recent login.
     */
    override suspend fun deleteAccount(userId: String, password: String?): AccountType {
        val currentUser = auth.currentUser ?: throw AuthException.Unknown

        // Deletion only proceeds when the signed-in uid matches the caller's.
        if (currentUser.uid != userId) {
            throw AuthException.Unknown
        }

        return try {
            currentUser.delete().await()
            AccountType.Success
        } catch (error: Throwable) {
            // Any other failure propagates as the raw Firebase exception, not an AuthException.
            if (error !is FirebaseAuthRecentLoginRequiredException) {
                throw error
            }

            // The delete operation was refused because the user has logged in too long ago
            // We must re-authenticate the user to delete the account
            val primaryAuthProvider = currentUser.providerData
                .firstOrNull { it.providerId != "firebase" }

            // providerData also lists the "firebase" entry, so the first other entry is taken as
            // the provider to re-authenticate with; an unknown provider fails.
            val authProvider = AuthProvider.fromProviderId(primaryAuthProvider?.providerId) ?: throw AuthException.Unknown

            // Re-authenticates with the same provider the user signed in with. Each branch yields
            // the result whose user is then deleted.
            val reauthResult = when (authProvider) {
                AuthProvider.Email -> {
                    // re-authenticate when using Email + Password Auth
                    val email = currentUser.email
                    // Lets the caller ask for the password and call again with it.
                    if (email == null || password == null) {
                        return AccountType.NeedPasswordToReauthenticate
                    }
                    val authCredential = EmailAuthProvider.getCredential(email, password)
                    currentUser.reauthenticateAndRetrieveData(authCredential).await()
                }
                AuthProvider.Apple -> {
                    // re-authenticate when using Apple Sign-In
                    val pendingAuthResult = currentUser.startActivityForReauthenticateWithProvider(
                        activity,
                        AppleAuthProvider
                    )
                    pendingAuthResult.await()
                }
                AuthProvider.Google -> {
                    // re-authenticate when using Google Sign-In
                    val account = getGoogleCredential(activity) ?: throw app.misato.session.MissingGoogleCredential
                    val authCredential = GoogleAuthProvider.getCredential(account.idToken, null)
                    currentUser.reauthenticateAndRetrieveData(authCredential).await()
                }
            }

            // The re-authenticated user is deleted, then the local session is signed out so it no
            // longer refers to the deleted account.
            val user = reauthResult.user ?: throw AuthException.Unknown
            user.delete().await()

            auth.signOut()
            AccountType.Success
        }
    }

    override suspend fun getIdToken(userId: String, forceRefresh: Boolean): IdToken {
        return try {
            val currentUser = auth.currentUser ?: throw AuthException.Unknown

            if (currentUser.uid != userId) {
                throw AuthException.Unknown
            }

            // With forceRefresh false, Firebase may return a cached token. The issued-at timestamp
            // is in seconds and is scaled to milliseconds as a Double, so 1700000000 s becomes
            // 1.7e12.
            val idTokenResult = currentUser.getIdToken(forceRefresh).await()

            // Firebase tokens nest the sign-in method under the "firebase" claim, for example
            // sign_in_provider "password" or "google.com". When the claim is missing, null is
            // passed to fromProviderId.
            @Suppress("UNCHECKED_CAST")
            val firebaseProperties = idTokenResult.claims["firebase"] as Map<String, Any>?
            val signInProvider = firebaseProperties?.get("sign_in_provider") as String?

            IdToken(
                token = idTokenResult.token ?: "",
                claims = idTokenResult.claims,
                provider = AuthProvider.fromProviderId(signInProvider),
                issuedAt = idTokenResult.issuedAtTimestamp * 1000.0,
            )
        } catch (error: Throwable) {
            // Any failure, including a network error, is reported as Unknown.
            throw AuthException.Unknown
        }
    }

    /**
     * Returns false without signing out when nobody is signed in, the user is anonymous, or the
     * uid differs; anonymous sessions are never ended here.
     */
    override fun signOut(userId: String): Boolean {
        val currentUser = auth.currentUser

        if (currentUser == null || currentUser.isAnonymous || currentUser.uid != userId) {
            return false
        }

        return try {
            auth.signOut()
            true
        } catch (error: Throwable) {
            false
        }
    }

    /**
     * Checks the registered sign-in methods for the email against the login mode before touching
     * credentials.
     */
    override suspend fun signInWithEmail(
        email: String,
        password: String,
        loginMode: LoginMode,
    ): String {
        val emailCredential = EmailAuthProvider.getCredential(email, password)

        return try {
            val currentUser = auth.currentUser
            // Entries are Firebase method ids such as "password" or "google.com"; a null list is
            // treated as no methods.
            val signInMethods = auth.fetchSignInMethodsForEmail(email).await().signInMethods ?: emptyList()

            when (loginMode) {
                LoginMode.LogIn -> {
                    // Log-in needs "password" among the methods. An empty list throws
                    // NoSignInMethods. A list like ["google.com"] throws OtherProvider for the
                    // provider that fromProviderId maps from the first entry, or Unknown when it
                    // maps nothing.
                    if (!signInMethods.contains("password")) {
                        throw if (signInMethods.isEmpty()) {
                            // email not found
                            AuthException.NoSignInMethods
                        } else {
                            // email found, but it is not possible to sign in via Email + Password
                            val otherOption =
                                AuthProvider.fromProviderId(signInMethods.first())
                            if (otherOption != null) {
                                AuthException.OtherProvider(otherOption)
                            } else {
                                AuthException.Unknown
                            }
                        }
                    }

                    // Linking adds email login to the current user instead of switching accounts.
                    if (currentUser != null) {
                        // There is already a Firebase user
                        currentUser.linkWithCredential(emailCredential).await()
                    } else {
                        // There is no existing Firebase user
                        auth.signInWithCredential(emailCredential).await()
                    }
                }
                LoginMode.SignUp -> {
                    // Sign-up is refused for any already registered email. ["password"] throws
                    // PasswordRequired, and any other list is mapped through its first entry as in
                    // log-in.
                    if (signInMethods.isNotEmpty()) {
                        // email is already registered
                        throw if (signInMethods.contains("password")) {
                            AuthException.PasswordRequired
                        } else {
                            // email found, but it is not possible to sign in via Email + Password
                            val otherOption =
                                AuthProvider.fromProviderId(signInMethods.first())
                            if (otherOption != null) {
                                AuthException.OtherProvider(otherOption)
                            } else {
                                AuthException.Unknown
                            }
                        }
                    }

                    // A new account is created only when nobody is signed in; otherwise the
                    // current user gains the email credential.
                    if (currentUser != null) {
                        // There is already a Firebase user
                        currentUser.linkWithCredential(emailCredential).await()
                    } else {
                        // There is no existing Firebase user
                        auth.createUserWithEmailAndPassword(email, password).await()
                    }
                }
            }

            userId()
        } catch (error: Throwable) {
            // The email serves as the fallback when a collision exception carries none.
            handleSignInError(error, emailCredential, email)
        }
    }

    override suspend fun sendPasswordResetEmail(email: String) {
        ApiClient.request {
            url(
                "https://service.example/api/passwordreset?email=" + URLEncoder.encode(email, "UTF-8")
            )
            method = HttpMethod.Get
            attributes.put(AUTHENTICATED, true)
        }
    }

    override suspend fun signInAnonymously(): String {
        // Refuses to replace any existing session, anonymous or not.
        if (auth.currentUser != null) {
            // current user already assigned
            throw AuthException.Unknown
        }

        return try {
            auth.signInAnonymously().await()
            userId()
        } catch (error: Throwable) {
            // Every Firebase failure, including network errors, becomes Unknown.
            throw AuthException.Unknown
        }
    }

    /**
     * Firebase failures here are not mapped and propagate as thrown.
     */
    override suspend fun signInWithCustomToken(token: String): String {
        auth.signInWithCustomToken(token).await()
        return userId()
    }

    /**
     * Throws for every input except a user collision that has both an email and a credential, in
     * which case it returns the transfer's uid.
     */
    suspend fun handleSignInError(
        error: Throwable,
        authCredential: AuthCredential?,
        accountEmail: String?,
    ): String {
        // AuthExceptions raised inside a sign-in's try block, such as NoSignInMethods, pass
        // through unchanged instead of becoming Unknown.
        if (error is AuthException) {
            throw error
        }

        if (error is FirebaseAuthInvalidUserException) {
            throw AuthException.Blocked
        } else if (error is FirebaseAuthInvalidCredentialsException) {
            throw AuthException.WrongPassword
        } else if (error is FirebaseTooManyRequestsException) {
            throw AuthException.TooManyRequests
        } else if (error is FirebaseNetworkException) {
            throw AuthException.NetworkError
        } else if (error is FirebaseAuthUserCollisionException) {
            // Values carried by the exception take precedence over those passed in by the caller.
            val email = error.email ?: accountEmail
            val credential = error.updatedCredential ?: authCredential

            if (email != null && credential != null) {
                return transferTo(email, credential)
            }
        }

        throw AuthException.Unknown
    }

    /**
     * Works only from an anonymous session. It posts the email with that user's bearer token, then
     * signs in with the colliding credential and returns the new uid.
     */
    suspend fun transferTo(email: String, credential: AuthCredential): String {
        println("Transferring data to: $email")

        val currentUser = auth.currentUser

        // Thrown outside the try, so this case surfaces as Unknown rather than TransferFailed.
        if (currentUser == null || !currentUser.isAnonymous) {
            throw AuthException.Unknown
        }

        return try {
            // The token must be read before signInWithCredential, which replaces the anonymous
            // current user.
            val idToken = currentUser.getIdToken(false).await()

            ApiClient.request {
                url(
                    "https://service.example/api/account/transfer"
                )
                headers.append("Authorization", "Bearer ${idToken.token}")
                contentType(ContentType.Application.Json)
                setBody(TransferRequest(email))
                method = HttpMethod.Post
            }

            // Runs only after the transfer request returns, so a failed request leaves the
            // anonymous session in place.
            auth.signInWithCredential(credential).await()

            userId()
        } catch (error: Throwable) {
            // Failures of the token read, the request or the final sign-in all surface as
            // TransferFailed.
            throw AuthException.TransferFailed
        }
    }
}
