/*
 * Records an attributed action that removes layers, listed by id, from a scene, with the same
 * creator, time, platform and group fields as the other layer actions. toMap produces its ordered
 * map form.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class SceneAttributedRemoveLayers(
    val createdAt: Double,
    val createdBy: String,
    val createdOnPlatform: DevicePlatform?,
    val groupId: String?,
    val groupName: String?,
    val type: ActionType,
    val layerIds: List<String>
) {
    fun toMap(): LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
        put("createdAt", createdAt)
        put("createdBy", createdBy)
        // Optional fields are written only when non-null. An action with none of them set yields
        // four keys: createdAt, createdBy, type and layerIds.
        if (createdOnPlatform != null) { put("createdOnPlatform", createdOnPlatform.rawValue) }
        if (groupId != null) { put("groupId", groupId) }
        if (groupName != null) { put("groupName", groupName) }
        put("type", type.rawValue)
        // The id list is put in as it is, with no conversion of its elements.
        put("layerIds", layerIds)
    }

    override fun toString(): String =
        "AttributedRemoveLayers(createdAt=$createdAt, createdBy=$createdBy, createdOnPlatform=$createdOnPlatform, groupId=$groupId, groupName=$groupName, type=$type, layerIds=$layerIds)"

    companion object {
        @JvmField
        val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Scene.AttributedRemoveLayers") {}
    }
}
