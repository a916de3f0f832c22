/*
 * Records an attributed action that moves one layer, identified by layerId, to a given order in a
 * scene, together with the creator, time, platform and optional group. toMap builds the ordered
 * map form with the same key layout as the other layer actions.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class SceneAttributedMoveLayer(
    val createdAt: Double,
    val createdBy: String,
    val createdOnPlatform: DevicePlatform?,
    val groupId: String?,
    val groupName: String?,
    val type: ActionType,
    val layerId: String,
    val order: Int
) {
    fun toMap(): LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
        put("createdAt", createdAt)
        put("createdBy", createdBy)
        // An absent platform, group id or group name gets no key. For example, if only groupId is
        // null, the map has seven keys instead of eight.
        if (createdOnPlatform != null) { put("createdOnPlatform", createdOnPlatform.rawValue) }
        if (groupId != null) { put("groupId", groupId) }
        if (groupName != null) { put("groupName", groupName) }
        put("type", type.rawValue)
        put("layerId", layerId)
        // Here order is non-null, so it is written every time. In the add-layers action it is
        // optional.
        put("order", order)
    }

    override fun toString(): String =
        "AttributedMoveLayer(createdAt=$createdAt, createdBy=$createdBy, createdOnPlatform=$createdOnPlatform, groupId=$groupId, groupName=$groupName, type=$type, layerId=$layerId, order=$order)"

    companion object {
        @JvmField
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Scene.AttributedMoveLayer") {}
    }
}
