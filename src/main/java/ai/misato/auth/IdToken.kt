package ai.misato.auth

import app.misato.session.AuthProvider

/// IdToken is the additional information available relating to a
/// user's authentication status and/or produced by the authentication process
data class IdToken (
    /* The raw ID token string. */
    val token: String,

    /* A dictionary filled with the token's claims. */
    val claims: Map<String, Any?>,

    /* The provider of the auth token. */
    val provider: AuthProvider?,

    /* The time that the ID token was issued. */
    val issuedAt: Double,
)
