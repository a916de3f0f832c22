/*
 * Gives every auth failure a fixed code string, which AuthException carries both as code and as
 * its exception message. The nested objects and the standalone types are the cases the session
 * code raises itself. AuthServiceException.toException funnels any Throwable into one of these, so
 * callers always receive a code.
 */
package app.misato.session

/**
 * An auth failure as the JS side sees it: [code] is the "auth/..." string that NativeAuthModule
 * rejects with. The data classes of this package wrap a Firebase error; the nested cases are the
 * outcomes that AuthServiceImpl decides itself.
 */
abstract class AuthException(val code: String, cause: Throwable? = null) : Exception(code, cause) {
    /**
     * Each nested case is one shared instance with no cause, so the same object is thrown every
     * time.
     */
    object Unknown : AuthException("auth/unknown")
    object Blocked : AuthException("auth/user-disabled")
    object WrongPassword : AuthException("auth/wrong-password")
    object TooManyRequests : AuthException("auth/too-many-requests")
    object NetworkError : AuthException("auth/network-error")
    object NoSignInMethods : AuthException("auth/user-not-found")
    object PasswordRequired : AuthException("auth/email-already-in-use")
    object TransferFailed : AuthException("auth/transfer-failed")
    /**
     * OtherProvider is built per failure so it can carry the provider the account already uses;
     * its code is the same for every provider.
     */
    class OtherProvider(val provider: AuthProvider) : AuthException("auth/account-exists-with-different-credential")
}

/** The service's own state refused the call (no activity, another user, no user in a result). */
class AuthStateException(cause: Throwable) : AuthException("auth/invalid-state", cause)

/** The Google sign-in sheet gave no credential. */
object MissingGoogleCredential : AuthException("auth/missing-google-credential")

/**
 * toException returns an AuthException unchanged. Otherwise the first matching Firebase type picks
 * the wrapper, and both credential types reach InvalidCredential as a FirebaseException. Anything
 * else, Firebase or not, becomes Unknown wrapping the original.
 */
object AuthServiceException {
    /** Maps a sign-in failure to the AuthException that carries its code. */
    fun toException(ex: Throwable): AuthException = when (ex) {
        is AuthException -> ex
        is com.google.firebase.auth.FirebaseAuthUserCollisionException -> EmailAlreadyInUse(ex)
        is com.google.firebase.auth.FirebaseAuthInvalidCredentialsException,
        is com.google.firebase.auth.FirebaseAuthInvalidUserException -> InvalidCredential(ex as com.google.firebase.FirebaseException)
        is com.google.firebase.FirebaseTooManyRequestsException -> TooManyRequests(ex)
        is com.google.firebase.FirebaseNetworkException -> NetworkError(ex)
        else -> Unknown(ex)
    }
}
