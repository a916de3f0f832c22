/*
 * Serializable holder for an optional string-to-string ledger map, null when the input omits it.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionData(
    val ledger: Map<String, String>? = null,
)
