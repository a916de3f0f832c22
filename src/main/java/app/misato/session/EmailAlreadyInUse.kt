package app.misato.session

import com.google.firebase.FirebaseException

/**
 * Reports the fixed code "auth/email-already-in-use" and keeps the triggering FirebaseException as cause.
 */
internal data class EmailAlreadyInUse(override val cause: FirebaseException) :
    AuthException("auth/email-already-in-use", cause)
