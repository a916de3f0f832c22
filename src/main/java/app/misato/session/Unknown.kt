/*
 * Wraps any Throwable, not only FirebaseException, under code "auth/unknown".
 */
package app.misato.session

internal data class Unknown(override val cause: Throwable) :
    AuthException("auth/unknown", cause)
