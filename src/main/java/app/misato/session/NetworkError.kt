package app.misato.session

import com.google.firebase.FirebaseException

/**
 * Reports the fixed code "auth/network-error" and keeps the triggering FirebaseException as cause.
 */
internal data class NetworkError(override val cause: FirebaseException) :
    AuthException("auth/network-error", cause)
