/*
 * Serializable notification recipient, identified by id and type, with an optional name and image.
 */
package ai.misato.schema

import types.Identifiable
import types.NotificationTargetType
import kotlinx.serialization.Serializable

@Serializable
data class NotificationTarget(
    override val id: String,
    val type: NotificationTargetType,
    val name: String? = null,
    val image: String? = null
) : Identifiable
