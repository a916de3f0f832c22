package app.schema

import ai.misato.schema.StripeSession.Companion
import kotlinx.serialization.Serializable

/**
 * Serialized by the imported Companion; sessionUrl is required and never null.
 */
@Serializable(with = Companion::class)
data class StripeSession(
    val sessionUrl: String
)
