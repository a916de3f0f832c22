package app.misato.session

import com.google.firebase.FirebaseException

/**
 * Reports the fixed code "auth/too-many-requests" and keeps the triggering FirebaseException as cause.
 */
internal data class TooManyRequests(override val cause: FirebaseException) :
    AuthException("auth/too-many-requests", cause)
