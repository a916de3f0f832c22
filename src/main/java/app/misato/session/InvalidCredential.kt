package app.misato.session

import com.google.firebase.FirebaseException

/**
 * Reports the fixed code "auth/invalid-credential" and keeps the triggering FirebaseException as cause.
 */
internal data class InvalidCredential(override val cause: FirebaseException) :
    AuthException("auth/invalid-credential", cause)
