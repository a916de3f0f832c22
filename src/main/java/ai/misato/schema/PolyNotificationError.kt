/*
 * Serializable error pairing a code string with a message.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class PolyNotificationError(
    val code: String,
    val message: String
)
