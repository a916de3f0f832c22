package app.misato.session

import ia.k_2

/**
 * Reports the fixed code "auth/too-many-requests" and keeps the triggering k_2 as cause.
 */
internal data class TooManyRequests(override val cause: k_2) :
    AuthException("auth/too-many-requests", cause)
