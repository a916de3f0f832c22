/*
 * Records an attributed action that adds layers to a scene: who made it, when, on which platform,
 * an optional group and order, and the layers themselves. toMap turns it into an ordered map and
 * calls each layer's own toMap, so nested layers become maps too.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class SceneAttributedAddLayers(
    val createdAt: Double,
    val createdBy: String,
    val createdOnPlatform: DevicePlatform?,
    val groupId: String?,
    val groupName: String?,
    val type: ActionType,
    val layers: List<SceneLayer>,
    val order: Int?
) {
    /**
     * Keys go in field-declaration order, and LinkedHashMap keeps that order when the map is
     * iterated.
     */
    fun toMap(): LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
        put("createdAt", createdAt)
        put("createdBy", createdBy)
        // Null optional fields get no key at all, because the value type is non-null Any; enums
        // are stored by rawValue.
        if (createdOnPlatform != null) { put("createdOnPlatform", createdOnPlatform.rawValue) }
        if (groupId != null) { put("groupId", groupId) }
        if (groupName != null) { put("groupName", groupName) }
        put("type", type.rawValue)
        put("layers", layers.map{ it.toMap() })
        if (order != null) { put("order", order) }
    }

    override fun toString(): String =
        "AttributedAddLayers(createdAt=$createdAt, createdBy=$createdBy, createdOnPlatform=$createdOnPlatform, groupId=$groupId, groupName=$groupName, type=$type, layers=$layers, order=$order)"

    companion object {
        @JvmField
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Scene.AttributedAddLayers") {}
    }
}
