/*
 * Serializable email with an optional lastInteractedAt number that defaults to null.
 */
package ai.misato.client.core

import kotlinx.serialization.Serializable

@Serializable
data class PendingContactInfo(val email: String, val lastInteractedAt: Double? = null)
