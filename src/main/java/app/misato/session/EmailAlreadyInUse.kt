package app.misato.session

import ia.k_2

/**
 * Reports the fixed code "auth/email-already-in-use" and keeps the triggering k_2 as cause.
 */
internal data class EmailAlreadyInUse(override val cause: k_2) :
    AuthException("auth/email-already-in-use", cause)
