/*
 * Carries a session URL as a serializable single-field value.
 */
package app.schema

import kotlinx.serialization.Serializable

@Serializable
data class StripeSession(
    val sessionUrl: String
)
