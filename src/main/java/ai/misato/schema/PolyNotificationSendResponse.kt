/*
 * Serializable reply holding an optional message id and error, both defaulting to null.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
data class PolyNotificationSendResponse(
    val messageId: String? = null,
    val error: PolyNotificationError? = null
) {}
