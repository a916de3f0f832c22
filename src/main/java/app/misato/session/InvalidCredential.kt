package app.misato.session

import ia.k_2

/**
 * Reports the fixed code "auth/invalid-credential" and keeps the triggering k_2 as cause.
 */
internal data class InvalidCredential(override val cause: k_2) :
    AuthException("auth/invalid-credential", cause)
