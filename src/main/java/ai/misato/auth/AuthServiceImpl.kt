package ai.misato.auth

import android.app.Activity
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.observable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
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
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.Serializable

class AuthServiceImpl(private val activity: Activity) : AuthService {
    private val auth = FirebaseAuth.getInstance()

    /**
     * Each subscription registers its own Firebase listener, repeated equal states are dropped,
     * and values are delivered on the main scheduler.
     */
    override val authStates: Observable<AuthUser?> =
        observable<AuthUser?> { emitter ->
            val listener = AuthStateEmitterFunction(emitter)
            auth.addAuthStateListener(listener)
            // Removing the listener on unsubscribe stops a finished subscription from still
            // receiving auth changes.
            emitter.whenUnsubscribed(AuthStateRemover(this@AuthServiceImpl, listener))
        }
        .distinctUntilChanged()
        .observeOn(mainScheduler)

    /**
     * Returns false only when the Google account picker yields no account; every other failure
     * ends in an AuthException or a transfer result.
     */
    override suspend fun signIn(authProvider: AuthProvider): Boolean {
        return when (authProvider) {
            AuthProvider.Email -> {
                // this case will be handled by signInWithEmail instead
                throw AuthException.Unknown
            }
            AuthProvider.Apple -> {
                try {
                    val currentUser = auth.currentUser

                    // An existing user, anonymous or not, is linked rather than replaced so its
                    // uid is kept; a collision then goes to handleSignInError.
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

                    true
                } catch (error: Throwable) {
                    // No credential or email is passed here, so a collision can only transfer if
                    // the exception itself carries both.
                    handleSignInError(error, null, null)
                }
            }
            AuthProvider.Google -> {
                // Any failure while requesting the account becomes Unknown, while a null account
                // returns false without calling Firebase.
                val account = try {
                    requestGoogleSignInAccount()
                } catch (error: Throwable) {
                    throw AuthException.Unknown
                } ?: return false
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

                    true
                } catch (error: Throwable) {
                    handleSignInError(error, credential, account.email)
                }
            }
        }
    }

    override suspend fun deleteAccount(userId: String?, password: String?): Boolean {
        val currentUser = auth.currentUser ?: return false

        // Deletion only proceeds when the signed-in uid matches the caller's; a null userId never
        // matches.
        if (currentUser.uid != userId) {
            return false
        }

        return try {
            currentUser.delete().await()
            true
        } catch (error: Throwable) {
            // Only a recent-login refusal is recovered by re-authenticating; every other error
            // propagates unchanged.
            if (error !is FirebaseAuthRecentLoginRequiredException) {
                throw error
            }

            // The delete operation was refused because the user has logged in too long ago
            // We must re-authenticate the user to delete the account
            val primaryAuthProvider = currentUser.providerData
                .firstOrNull { it.providerId != "firebase" }

            // providerData also lists the "firebase" entry, so the first other entry is taken as
            // the provider to re-authenticate with; an unknown provider returns false.
            val authProvider = AuthProvider.fromProviderId(primaryAuthProvider?.providerId) ?: return false

            val reauthResult = when (authProvider) {
                AuthProvider.Email -> {
                    // re-authenticate when using Email + Password Auth
                    val email = currentUser.email
                    if (email == null || password == null) {
                        throw DeleteAccountException.MissingCredentials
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
                    val account = requestGoogleSignInAccount() ?: return false
                    val authCredential = GoogleAuthProvider.getCredential(account.idToken, null)
                    currentUser.reauthenticateAndRetrieveData(authCredential).await()
                }
            }

            // The account is deleted through the user returned by re-authentication, then the
            // local session is cleared.
            val user = reauthResult.user ?: return false
            user.delete().await()

            auth.signOut()
            true
        }
    }

    override suspend fun getIdToken(userId: String, forceRefresh: Boolean): IdToken? {
        return try {
            val currentUser = auth.currentUser ?: return null

            if (currentUser.uid != userId) {
                return null
            }

            val idTokenResult = currentUser.getIdToken(forceRefresh).await()

            // The sign-in provider sits inside the nested "firebase" claim; if either is absent,
            // signInProvider becomes null.
            @Suppress("UNCHECKED_CAST")
            val firebaseProperties = idTokenResult.claims["firebase"] as Map<String, Any>?
            val signInProvider = firebaseProperties?.get("sign_in_provider") as String?

            IdToken(
                token = idTokenResult.token ?: "",
                claims = idTokenResult.claims,
                signInProvider = AuthProvider.fromProviderId(signInProvider),
            )
        } catch (error: Throwable) {
            // Any failure, including a network error, is reported as no token.
            null
        }
    }

    override fun signOut(userId: String): Boolean {
        val currentUser = auth.currentUser

        // Anonymous users are never signed out here, so their anonymous session survives.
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

    override suspend fun signInWithEmail(
        email: String,
        password: String,
        loginMode: LoginMode,
    ): Boolean {
        val emailCredential = EmailAuthProvider.getCredential(email, password)

        return try {
            val currentUser = auth.currentUser
            // A null method list is treated like an unregistered email.
            val signInMethods = auth.fetchSignInMethodsForEmail(email).await().signInMethods ?: emptyList()

            when (loginMode) {
                LoginMode.SignIn -> {
                    // Sign-in needs "password" among the methods; otherwise the first listed
                    // method is offered as the alternative provider.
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

                    if (currentUser != null) {
                        // There is already a Firebase user
                        currentUser.linkWithCredential(emailCredential).await()
                    } else {
                        // There is no existing Firebase user
                        auth.signInWithCredential(emailCredential).await()
                    }
                }
                LoginMode.SignUp -> {
                    // Sign-up refuses any registered email, telling password accounts apart from
                    // accounts on other providers.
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

                    if (currentUser != null) {
                        // There is already a Firebase user
                        currentUser.linkWithCredential(emailCredential).await()
                    } else {
                        // There is no existing Firebase user
                        auth.createUserWithEmailAndPassword(email, password).await()
                    }
                }
            }

            true
        } catch (error: Throwable) {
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

    override suspend fun signInAnonymously(): Boolean {
        // Anonymous sign-in only happens when nobody is signed in.
        if (auth.currentUser != null) {
            // current user already assigned
            return false
        }

        return try {
            auth.signInAnonymously().await()
            true
        } catch (error: Throwable) {
            false
        }
    }

    suspend fun handleSignInError(
        error: Throwable,
        authCredential: AuthCredential?,
        accountEmail: String?,
    ): Boolean {
        // Already-mapped errors such as OtherProvider pass through instead of collapsing into
        // Unknown.
        if (error is AuthException) {
            throw error
        }

        if (error is vh.g_2) {
            throw AuthException.Blocked
        } else if (error is vh.m_2) {
            throw AuthException.WrongPassword
        } else if (error is vh.i_2) {
            throw AuthException.TooManyRequests
        } else if (error is vh.n_2) {
            throw AuthException.NetworkError
        } else if (error is FirebaseAuthUserCollisionException) {
            // Values carried by the collision exception take priority over the ones passed in by
            // the caller.
            val email = error.email ?: accountEmail
            val credential = error.updatedCredential ?: authCredential

            if (email != null && credential != null) {
                return transferTo(email, credential)
            }
        }

        // Any unrecognised error, or a collision without both an email and a credential, ends
        // here.
        throw AuthException.Unknown
    }

    suspend fun transferTo(email: String, credential: AuthCredential): Boolean {
        @Serializable
        data class TransferRequest(
            val email: String,
        )

        println("Transferring data to: $email")

        val currentUser = auth.currentUser

        // Transfer only starts from an anonymous user; a collision on a non-anonymous user fails.
        if (currentUser == null || !currentUser.isAnonymous) {
            throw AuthException.Unknown
        }

        return try {
            // The token is read before switching accounts so the transfer request is made as the
            // anonymous user.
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

            // Signing in to the existing account happens only after the transfer request returns;
            // any failure in either step becomes TransferFailed.
            auth.signInWithCredential(credential).await()

            true
        } catch (error: Throwable) {
            throw AuthException.TransferFailed
        }
    }
}
