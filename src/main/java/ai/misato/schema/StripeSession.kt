/*
 * Serializable wrapper holding one session URL as its only field.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class StripeSession(
    val sessionUrl: String,
)
