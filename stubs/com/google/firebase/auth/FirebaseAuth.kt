// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which is not served:
// only the members the app calls. Accounts live in memory for the process: passwords are checked
// against salted hashes, anonymous, email, Google, Apple and custom-token sign-in, linking,
// re-authentication, deletion (with the recent-login rule) and sign-out work, auth-state
// listeners are told of each change, and ID tokens are signed JWTs carrying the account's claims.
// The members marked "admin" do what the Firebase Admin SDK does for the local backend server.
package com.google.firebase.auth

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

open class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseAuthWeakPasswordException(errorCode: String, message: String, val reason: String?) :
    FirebaseAuthInvalidCredentialsException(errorCode, message)

class FirebaseAuthRecentLoginRequiredException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseAuthUserCollisionException(
    errorCode: String,
    message: String,
    val email: String? = null,
    val updatedCredential: AuthCredential? = null,
) : FirebaseAuthException(errorCode, message)

/** A credential; [identity] is what the provider vouches for. */
abstract class AuthCredential internal constructor(val provider: String) {
    val signInMethod: String get() = provider
}

class EmailAuthCredential internal constructor(val email: String, internal val password: String) :
    AuthCredential(EmailAuthProvider.PROVIDER_ID)

/** A federated provider's credential: the ID token that its sign-in service issued. */
open class OAuthCredential internal constructor(provider: String, val idToken: String?) : AuthCredential(provider)

class GoogleAuthCredential internal constructor(idToken: String?) : OAuthCredential(GoogleAuthProvider.PROVIDER_ID, idToken)

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    /**
     * The access token is dropped here. The SDK accepts a credential carrying either token, but in
     * this stub a credential with a null ID token is rejected as malformed once it is used to sign
     * in or link.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken)
}

abstract class FederatedAuthProvider internal constructor(val providerId: String)

/**
 * An OAuth provider signed in through an Activity. Apple's sign-in service is not here: its
 * stand-in answers with [AppleId]'s identity, as if the user had approved the sheet.
 */
class OAuthProvider private constructor(providerId: String) : FederatedAuthProvider(providerId) {
    class Builder internal constructor(private val providerId: String) {
        private val scopes = ArrayList<String>()
        /**
         * The scopes are kept but never reach the credential, unlike the SDK, which requests them
         * from the provider during sign-in.
         */
        fun setScopes(scopes: List<String>): Builder = apply { this.scopes.addAll(scopes) }
        fun build(): OAuthProvider = OAuthProvider(providerId)
    }

    /** Stand-in for Sign in with Apple: the Apple ID that the approved sheet returns. */
    object AppleId {
        @JvmStatic var subject: String = "000000.apple-id-stand-in"
        @JvmStatic var email: String? = "apple-id-stand-in@privaterelay.appleid.com"
    }

    internal fun credential(): AuthCredential {
        val payload = mapOf("iss" to "https://appleid.apple.com", "sub" to AppleId.subject, "email" to AppleId.email)
        return OAuthCredential(providerId, StubJwt.unsigned(payload))
    }

    companion object {
        @JvmStatic fun newBuilder(providerId: String): Builder = Builder(providerId)
        /**
         * The FirebaseAuth argument is ignored here, whereas the SDK ties the provider to that
         * instance.
         */
        @JvmStatic fun newBuilder(providerId: String, auth: FirebaseAuth): Builder = Builder(providerId)
    }
}

interface UserInfo {
    val uid: String
    val providerId: String
    val email: String?
}

class AuthResult internal constructor(val user: FirebaseUser?)

class SignInMethodQueryResult internal constructor(val signInMethods: List<String>?)

class GetTokenResult internal constructor(val token: String?, val claims: Map<String, Any>) {
    @Suppress("UNCHECKED_CAST")
    val signInProvider: String? get() = (claims["firebase"] as? Map<String, Any?>)?.get("sign_in_provider") as String?
    val issuedAtTimestamp: Long get() = (claims["iat"] as Number).toLong()
    val expirationTimestamp: Long get() = (claims["exp"] as Number).toLong()
}

/** One account of the in-memory project. */
internal class Account(val uid: String) {
    var email: String? = null
    var passwordHash: String? = null
    var salt: String = UUID.randomUUID().toString()
    var anonymous = false
    var photoUrl: String? = null
    val providers = LinkedHashMap<String, String>() // provider id -> uid at that provider
    var customClaims: Map<String, Any?> = emptyMap()
    var signInProvider = "anonymous"
    var authTime = 0L
    var cachedToken: String? = null
    var cachedTokenExp = 0L

    fun hash(password: String): String =
        Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest("$salt:$password".toByteArray()))
}

class FirebaseUser internal constructor(private val auth: FirebaseAuth, internal val account: Account) {
    val uid: String get() = account.uid
    val email: String? get() = account.email
    val photoUrl: Uri? get() = account.photoUrl?.let(Uri::parse)
    val isAnonymous: Boolean get() = account.anonymous
    val providerId: String get() = "firebase"

    /** The "firebase" entry first, then one entry per linked provider, as the SDK lists them. */
    val providerData: List<UserInfo>
        get() = listOf(info("firebase", uid)) + account.providers.map { (id, providerUid) -> info(id, providerUid) }

    private fun info(id: String, providerUid: String) = object : UserInfo {
        override val uid = providerUid
        override val providerId = id
        override val email = account.email
    }

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = auth.task { auth.idToken(account, forceRefresh) }

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.task { auth.link(account, credential) }

    fun reauthenticateAndRetrieveData(credential: AuthCredential): Task<AuthResult> =
        auth.task { auth.reauthenticate(account, credential) }

    fun reauthenticate(credential: AuthCredential): Task<Void> =
        auth.taskVoid { auth.reauthenticate(account, credential) }

    /**
     * In this stub the activity is not used and no browser sheet opens, unlike the SDK. The task
     * completes at once with AppleId's subject and email for any OAuthProvider, whatever its
     * provider id.
     */
    fun startActivityForLinkWithProvider(activity: Activity, provider: FederatedAuthProvider): Task<AuthResult> =
        linkWithCredential((provider as OAuthProvider).credential())

    fun startActivityForReauthenticateWithProvider(activity: Activity, provider: FederatedAuthProvider): Task<AuthResult> =
        reauthenticateAndRetrieveData((provider as OAuthProvider).credential())

    fun delete(): Task<Void> = auth.taskVoid { auth.delete(account) }

    override fun equals(other: Any?) = other is FirebaseUser && other.uid == uid
    override fun hashCode() = uid.hashCode()
}

class FirebaseAuth private constructor() {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val accounts = LinkedHashMap<String, Account>()
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        // The SDK tells a new listener of the current state at once.
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    fun signInAnonymously(): Task<AuthResult> = task {
        val account = Account(newUid()).apply { anonymous = true }
        accounts[account.uid] = account
        signIn(account, "anonymous")
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        checkEmail(email)
        checkPassword(password)
        if (findByEmail(email) != null) throw emailInUse(email, null)
        val account = Account(newUid()).apply {
            this.email = email
            passwordHash = hash(password)
            providers[EmailAuthProvider.PROVIDER_ID] = email
        }
        accounts[account.uid] = account
        signIn(account, EmailAuthProvider.PROVIDER_ID)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        signInWithCredential(EmailAuthProvider.getCredential(email, password))

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = task {
        when (credential) {
            is EmailAuthCredential -> {
                val account = findByEmail(credential.email)
                    ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
                checkPassword(account, credential.password)
                signIn(account, EmailAuthProvider.PROVIDER_ID)
            }
            is OAuthCredential -> {
                val identity = identity(credential)
                val account = accounts.values.firstOrNull { it.providers[credential.provider] == identity.sub }
                    ?: identity.email?.let(::findByEmail)?.also { existing ->
                        // Google vouches for its emails, so its account joins the one with that
                        // email; any other provider must be linked by the user first.
                        if (credential.provider != GoogleAuthProvider.PROVIDER_ID) {
                            throw FirebaseAuthUserCollisionException(
                                "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
                                "An account already exists with the same email address but different sign-in credentials.",
                                identity.email, credential,
                            )
                        }
                        existing.providers[credential.provider] = identity.sub
                    }
                    ?: Account(newUid()).apply {
                        email = identity.email
                        providers[credential.provider] = identity.sub
                        accounts[uid] = this
                    }
                signIn(account, credential.provider)
            }
            else -> throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Unsupported credential.")
        }
    }

    fun signInWithCustomToken(token: String): Task<AuthResult> = task {
        val payload = StubJwt.verify(token)
            ?: throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect.")
        if (payload["aud"] != CUSTOM_TOKEN_AUDIENCE) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_CUSTOM_TOKEN_MISMATCH", "The custom token is for another audience.")
        }
        val uid = payload["uid"] as String
        val account = accounts.getOrPut(uid) { Account(uid) }
        @Suppress("UNCHECKED_CAST")
        (payload["claims"] as? Map<String, Any?>)?.let { account.customClaims = it }
        signIn(account, "custom")
    }

    fun fetchSignInMethodsForEmail(email: String): Task<SignInMethodQueryResult> = task {
        checkEmail(email)
        SignInMethodQueryResult(findByEmail(email)?.providers?.keys?.toList() ?: emptyList())
    }

    /**
     * As with linking, the activity is ignored and no browser flow starts. Every OAuthProvider
     * answers with AppleId's identity under its own provider id.
     */
    fun startActivityForSignInWithProvider(activity: Activity, provider: FederatedAuthProvider): Task<AuthResult> =
        signInWithCredential((provider as OAuthProvider).credential())

    fun signOut() {
        synchronized(this) { currentUser = null }
        notifyListeners()
    }

    // admin: what the backend does with the Admin SDK

    /** Checks an ID token's signature, expiry and account; returns its claims. */
    fun verifyIdToken(token: String): Map<String, Any?> = synchronized(this) {
        val claims = StubJwt.verify(token)
        val exp = (claims?.get("exp") as? Number)?.toLong() ?: 0L
        if (claims == null || exp < now() || accounts[claims["sub"]] == null) {
            throw FirebaseAuthException("ERROR_INVALID_ID_TOKEN", "The ID token is invalid or expired.")
        }
        claims
    }

    fun setCustomUserClaims(uid: String, claims: Map<String, Any?>) = synchronized(this) {
        val account = accounts[uid] ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "No user $uid.")
        account.customClaims = claims
        account.cachedToken = null
    }

    fun deleteUser(uid: String) {
        synchronized(this) {
            accounts.remove(uid)
            if (currentUser?.uid == uid) currentUser = null
        }
        notifyListeners()
    }

    fun getUidByEmail(email: String): String? = synchronized(this) { findByEmail(email)?.uid }

    fun getEmail(uid: String): String? = synchronized(this) { accounts[uid]?.email }

    /** A one-time code that lets the account's owner set a new password. */
    fun generatePasswordResetCode(email: String): String = synchronized(this) {
        val account = findByEmail(email)
            ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        // A code here is used up only by confirmPasswordReset and never expires, unlike the
        // service's action codes, which lapse after a set time.
        val code = UUID.randomUUID().toString()
        resetCodes[code] = account.uid
        code
    }

    fun confirmPasswordReset(code: String, newPassword: String): Task<Void> = taskVoid {
        checkPassword(newPassword)
        val account = resetCodes.remove(code)?.let(accounts::get)
            ?: throw FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The action code is invalid.")
        account.passwordHash = account.hash(newPassword)
        account.providers[EmailAuthProvider.PROVIDER_ID] = account.email!!
    }

    /**
     * The Admin SDK signs custom tokens RS256 with the service account and sets them to expire an
     * hour after iat. This one carries no exp, and signInWithCustomToken accepts it for as long as
     * the process keeps its key.
     */
    fun createCustomToken(uid: String, claims: Map<String, Any?> = emptyMap()): String =
        StubJwt.sign(mapOf("aud" to CUSTOM_TOKEN_AUDIENCE, "uid" to uid, "claims" to claims, "iat" to now()))

    // internals

    private val resetCodes = HashMap<String, String>()

    /**
     * Unlike the SDK, whose tasks finish later after a network call, the block runs on the
     * caller's thread under the instance lock. The returned task is already complete, and any
     * exception the block throws becomes a failed task rather than propagating.
     */
    internal fun <T> task(block: () -> T): Task<T> {
        val result = try {
            synchronized(this) { block() }
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        notifyListeners()
        return Tasks.forResult(result)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun taskVoid(block: () -> Unit): Task<Void> = task<Void?> { block(); null } as Task<Void>

    private var notifiedUid: String? = null
    private var notifiedState: Boolean? = null

    /**
     * Tells the listeners when the signed-in account, or whether it is anonymous, changed: on the
     * main thread, as the SDK does, so that changes made on two threads reach them in order.
     */
    private fun notifyListeners() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post(::notifyListeners)
            return
        }
        val user = currentUser
        val changed = synchronized(this) {
            val changed = user?.uid != notifiedUid || user?.isAnonymous != notifiedState
            notifiedUid = user?.uid
            notifiedState = user?.isAnonymous
            changed
        }
        if (changed) listeners.forEach { it.onAuthStateChanged(this) }
    }

    private fun signIn(account: Account, provider: String): AuthResult {
        account.signInProvider = provider
        account.authTime = now()
        account.cachedToken = null
        currentUser = FirebaseUser(this, account)
        return AuthResult(currentUser)
    }

    internal fun link(account: Account, credential: AuthCredential): AuthResult {
        live(account)
        if (account.providers.containsKey(credential.provider)) {
            throw FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.")
        }
        when (credential) {
            is EmailAuthCredential -> {
                checkEmail(credential.email)
                checkPassword(credential.password)
                if (findByEmail(credential.email).let { it != null && it !== account }) throw emailInUse(credential.email, null)
                account.email = credential.email
                account.passwordHash = account.hash(credential.password)
                account.providers[credential.provider] = credential.email
            }
            is OAuthCredential -> {
                val identity = identity(credential)
                if (accounts.values.any { it !== account && it.providers[credential.provider] == identity.sub }) {
                    throw FirebaseAuthUserCollisionException(
                        "ERROR_CREDENTIAL_ALREADY_IN_USE",
                        "This credential is already associated with a different user account.",
                        identity.email, credential,
                    )
                }
                identity.email?.let { email ->
                    if (findByEmail(email).let { it != null && it !== account }) throw emailInUse(email, credential)
                    if (account.email == null) account.email = email
                }
                account.providers[credential.provider] = identity.sub
            }
            else -> throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Unsupported credential.")
        }
        if (account.anonymous) {
            account.anonymous = false
            account.signInProvider = credential.provider
        }
        account.cachedToken = null
        return AuthResult(FirebaseUser(this, account))
    }

    internal fun reauthenticate(account: Account, credential: AuthCredential): AuthResult {
        live(account)
        val matches = when (credential) {
            is EmailAuthCredential -> credential.email.equals(account.email, ignoreCase = true)
            is OAuthCredential -> account.providers[credential.provider] == identity(credential).sub
            else -> false
        }
        if (!matches) {
            throw FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user.")
        }
        if (credential is EmailAuthCredential) checkPassword(account, credential.password)
        account.authTime = now()
        return AuthResult(FirebaseUser(this, account))
    }

    internal fun delete(account: Account) {
        live(account)
        if (now() - account.authTime > RECENT_LOGIN_SECONDS) {
            throw FirebaseAuthRecentLoginRequiredException(
                "ERROR_REQUIRES_RECENT_LOGIN",
                "This operation is sensitive and requires recent authentication. Log in again before retrying this request.",
            )
        }
        accounts.remove(account.uid)
        if (currentUser?.uid == account.uid) currentUser = null
    }

    internal fun idToken(account: Account, forceRefresh: Boolean): GetTokenResult {
        live(account)
        val cached = account.cachedToken
        val token = if (!forceRefresh && cached != null && account.cachedTokenExp - now() > 300) {
            cached
        } else {
            val iat = now()
            val identities = account.providers.mapValues { (_, id) -> listOf(id) }
            val claims = LinkedHashMap<String, Any?>(account.customClaims)
            claims += mapOf(
                "iss" to "https://securetoken.google.com/$PROJECT_ID",
                "aud" to PROJECT_ID,
                "auth_time" to account.authTime.toInt(),
                "user_id" to account.uid,
                "sub" to account.uid,
                "iat" to iat.toInt(),
                "exp" to (iat + 3600).toInt(),
            )
            account.email?.let { claims["email"] = it }
            claims["firebase"] = mapOf("identities" to identities, "sign_in_provider" to account.signInProvider)
            account.cachedTokenExp = iat + 3600
            StubJwt.sign(claims).also { account.cachedToken = it }
        }
        @Suppress("UNCHECKED_CAST")
        return GetTokenResult(token, StubJwt.verify(token) as Map<String, Any>)
    }

    private fun live(account: Account) {
        if (accounts[account.uid] !== account) {
            throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "The user account has been deleted.")
        }
    }

    private fun findByEmail(email: String): Account? =
        accounts.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun checkPassword(account: Account, password: String) {
        val hash = account.passwordHash
        if (hash == null || hash != account.hash(password)) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        }
    }

    private fun checkEmail(email: String) {
        if (!EMAIL.matches(email)) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        }
    }

    private fun checkPassword(password: String) {
        if (password.length < 6) {
            throw FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The given password is invalid.", "Password should be at least 6 characters")
        }
    }

    private fun emailInUse(email: String, credential: AuthCredential?) = FirebaseAuthUserCollisionException(
        "ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.", email, credential,
    )

    private class Identity(val sub: String, val email: String?)

    private fun identity(credential: OAuthCredential): Identity {
        // The provider's ID token is read here with no check of its signature, issuer or audience,
        // whereas the real sign-in backend checks the token before it accepts the sign-in.
        val payload = credential.idToken?.let(StubJwt::payload)
            ?: throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed.")
        return Identity(payload["sub"] as String, payload["email"] as String?)
    }

    private fun newUid(): String {
        val bytes = ByteArray(21).also(random::nextBytes)
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes).replace("-", "a").replace("_", "b").take(28)
    }

    companion object {
        private const val PROJECT_ID = "misato-local"
        private const val CUSTOM_TOKEN_AUDIENCE =
            "https://identitytoolkit.googleapis.com/google.identity.identitytoolkit.v1.IdentityToolkit"
        private const val RECENT_LOGIN_SECONDS = 5 * 60
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private val random = SecureRandom()
        // One instance a running application, as the real SDK keeps one a process.
        private val instances = java.util.WeakHashMap<Any, FirebaseAuth>()

        @JvmStatic
        fun getInstance(): FirebaseAuth = synchronized(instances) {
            instances.getOrPut(android.app.ActivityThread.currentApplication() ?: Unit) { FirebaseAuth() }
        }

        private fun now() = System.currentTimeMillis() / 1000
    }
}

/** Compact JWTs (HS256 with a key made per process) and the JSON of their payloads. */
object StubJwt {
    /**
     * Tokens are signed with this random key, where the real service signs RS256 with Google's
     * published keys. As a result, no outside verifier accepts them, and none still verifies after
     * the process restarts.
     */
    private val key = ByteArray(32).also(SecureRandom()::nextBytes)
    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())

    fun sign(payload: Map<String, Any?>): String {
        val body = "$header.${encoder.encodeToString(encode(payload).toByteArray())}"
        return "$body.${encoder.encodeToString(mac(body))}"
    }

    /** An ID token of another issuer (Google's or Apple's stand-in): read, not checked, here. */
    fun unsigned(payload: Map<String, Any?>): String =
        """${encoder.encodeToString("""{"alg":"none"}""".toByteArray())}.${encoder.encodeToString(encode(payload).toByteArray())}."""

    fun verify(token: String): Map<String, Any?>? {
        val parts = token.split('.')
        if (parts.size != 3 || parts[0] != header) return null
        val expected = encoder.encodeToString(mac("${parts[0]}.${parts[1]}"))
        if (!MessageDigest.isEqual(expected.toByteArray(), parts[2].toByteArray())) return null
        return payload(token)
    }

    @Suppress("UNCHECKED_CAST")
    fun payload(token: String): Map<String, Any?>? = runCatching {
        decode(String(Base64.getUrlDecoder().decode(token.split('.')[1]))) as Map<String, Any?>
    }.getOrNull()

    private fun mac(data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())

    fun encode(value: Any?): String = toJson(value).toString()

    fun decode(text: String): Any? = fromJson(Json.parseToJsonElement(text))

    fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJson(v) })
        is Iterable<*> -> JsonArray(value.map(::toJson))
        is Array<*> -> JsonArray(value.map(::toJson))
        else -> JsonPrimitive(value.toString())
    }

    /** Whole numbers that fit an Int come back as Int, as the SDK's JSON reader gives them. */
    fun fromJson(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonObject -> element.mapValuesTo(LinkedHashMap()) { fromJson(it.value) }
        is JsonArray -> element.map(::fromJson)
        is JsonPrimitive -> when {
            element.isString -> element.content
            element.booleanOrNull != null -> element.booleanOrNull
            element.longOrNull != null -> element.longOrNull!!.let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it }
            else -> element.doubleOrNull
        }
    }
}
