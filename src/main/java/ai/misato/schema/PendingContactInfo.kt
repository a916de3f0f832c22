/*
 * Serializable contact record; email is required, lastInteractedAt may be omitted.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class PendingContactInfo(
    val email: String,
    val lastInteractedAt: Double? = null,
)
