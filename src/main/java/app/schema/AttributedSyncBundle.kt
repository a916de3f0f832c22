/*
 * Pairs the attribution metadata of a sync with its scene layers, and toMap flattens the whole
 * tree into nested ordered maps and lists.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class AttributedSyncBundle(
    val createdAt: Double,

    val createdBy: String,

    val createdOnPlatform: DevicePlatform?,

    val groupId: String?,

    val groupName: String?,

    val type: ActionType,

    val layers: List<SceneLayer>
) {
    fun toMap(): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("createdAt", createdAt)
            put("createdBy", createdBy)
            createdOnPlatform?.let { put("createdOnPlatform", it.rawValue) }
            groupId?.let { put("groupId", it) }
            groupName?.let { put("groupName", it) }
            put("type", type.rawValue)
            // Each layer becomes its own map, so "layers" holds a list of maps in the original
            // order. An empty layers list still writes the key, with an empty list.
            put("layers", layers.map { it.toMap() })
        }
    }

    companion object {
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.Scene.AttributedSyncBundle") {}
    }
}
