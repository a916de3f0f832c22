/*
 * Describes the source of one attributed layer and flattens it into an ordered string-keyed map
 * through toMap.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class AttributedSetLayerSource(
    val createdAt: Double,

    val createdBy: String,

    val createdOnPlatform: DevicePlatform?,

    val groupId: String?,

    val groupName: String?,

    val type: ActionType,

    val layerId: String,

    val model: SceneCaptureModel?,

    val processingStatus: BatchJobStatus?
) {
    /**
     * LinkedHashMap keeps insertion order, so keys come out in declaration order. A nullable field
     * with no value gets no key, so groupId = null yields no "groupId" entry rather than a null.
     */
    fun toMap(): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("createdAt", createdAt)
            put("createdBy", createdBy)
            createdOnPlatform?.let { put("createdOnPlatform", it.rawValue) }
            groupId?.let { put("groupId", it) }
            groupName?.let { put("groupName", it) }
            put("type", type.rawValue)
            put("layerId", layerId)
            model?.let { put("model", it.toMap()) }
            processingStatus?.let { put("processingStatus", it.value) }
        }
    }

    companion object {
        /**
         * The element block is empty, so the descriptor names the class but lists no fields.
         */
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.Scene.AttributedSetLayerSource") {}
    }
}
