package app.misato.session

import ia.k_2

/**
 * Reports the fixed code "auth/network-error" and keeps the triggering k_2 as cause.
 */
internal data class NetworkError(override val cause: k_2) :
    AuthException("auth/network-error", cause)
