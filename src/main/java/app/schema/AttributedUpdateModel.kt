/*
 * Holds one update record with required createdAt, createdBy, type and modelId, plus optional
 * platform, group, bounding box and render info. It converts that record in two ways: toMap builds
 * an ordered map, and the companion object acts as its kotlinx.serialization serializer. The
 * companion's descriptor gives each field an index, and serialize and deserialize address fields
 * by those same indexes, so the three must stay in step. Decoding collects fields in any order
 * into locals and builds the data class only after the input ends, rejecting any missing required
 * field.
 */
package app.schema
import ai.misato.schema.BoundingBox
import ai.misato.schema.RenderInfo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

@Serializable(with = AttributedUpdateModel.Companion::class)
data class AttributedUpdateModel(
    val createdAt: Double,
    val createdBy: String,
    val createdOnPlatform: DevicePlatform? = null,
    val groupId: String? = null,
    val groupName: String? = null,
    val type: ActionType,
    val modelId: String,
    val boundingBox: BoundingBox? = null,
    val renderInfo: RenderInfo? = null,
) {

    /**
     * Serialize to map.
     */
    fun toMap(): LinkedHashMap<String, Any> {
        // Keys follow declaration order because LinkedHashMap keeps insertion order. The value
        // type is non-null Any, so each unset optional field is skipped rather than stored as
        // null. For example, with only the required fields set, the map has exactly four keys:
        // createdAt, createdBy, type and modelId, in that order.
        return LinkedHashMap<String, Any>().apply {
            put("createdAt", createdAt)
            put("createdBy", createdBy)
            // Enum-like fields go in through rawValue, and nested boundingBox and renderInfo go in
            // through their own toMap, not as the objects themselves.
            createdOnPlatform?.rawValue?.let { put("createdOnPlatform", it) }
            groupId?.let { put("groupId", it) }
            groupName?.let { put("groupName", it) }
            put("type", type.rawValue)
            put("modelId", modelId)
            boundingBox?.toMap()?.let { put("boundingBox", it) }
            renderInfo?.toMap()?.let { put("renderInfo", it) }
        }
    }

    // The companion is the serializer; optional fields are written only when set.
    companion object : KSerializer<AttributedUpdateModel> {
        /**
         * The element positions here are the indexes 0 to 8 used in serialize and deserialize.
         * Inserting or reordering an element without updating both would read and write the wrong
         * fields. isOptional marks the five nullable fields that a format may find absent.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.Scene.AttributedUpdateModel") {
                element<Double>("createdAt")
                element<String>("createdBy")
                element<DevicePlatform?>("createdOnPlatform", isOptional = true)
                element<String?>("groupId", isOptional = true)
                element<String?>("groupName", isOptional = true)
                element<ActionType>("type")
                element<String>("modelId")
                element<BoundingBox?>("boundingBox", isOptional = true)
                element<RenderInfo?>("renderInfo", isOptional = true)
            }

        /**
         * Null optional fields emit no element, so the output carries no explicit nulls. When that
         * output is read back, the absent indexes leave the matching locals in deserialize at
         * null.
         */
        override fun serialize(encoder: Encoder, value: AttributedUpdateModel) {
            encoder.encodeStructure(descriptor) {
                encodeDoubleElement(descriptor, 0, value.createdAt)
                encodeStringElement(descriptor, 1, value.createdBy)
                value.createdOnPlatform?.let { encodeSerializableElement(descriptor, 2, serializer<DevicePlatform>(), it) }
                value.groupId?.let { encodeStringElement(descriptor, 3, it) }
                value.groupName?.let { encodeStringElement(descriptor, 4, it) }
                encodeSerializableElement(descriptor, 5, serializer<ActionType>(), value.type)
                encodeStringElement(descriptor, 6, value.modelId)
                value.boundingBox?.let { encodeSerializableElement(descriptor, 7, serializer<BoundingBox>(), it) }
                value.renderInfo?.let { encodeSerializableElement(descriptor, 8, serializer<RenderInfo>(), it) }
            }
        }

        override fun deserialize(decoder: Decoder): AttributedUpdateModel {
            return decoder.decodeStructure(descriptor) {
                var createdAt: Double? = null
                var createdBy: String? = null
                var createdOnPlatform: DevicePlatform? = null
                var groupId: String? = null
                var groupName: String? = null
                var type: ActionType? = null
                var modelId: String? = null
                var boundingBox: BoundingBox? = null
                var renderInfo: RenderInfo? = null
                // Each pass asks the decoder which element comes next, so fields may arrive in any
                // order. If the same index appears twice, the later value overwrites the earlier
                // one. DECODE_DONE ends the loop, and any index outside 0 to 8 throws.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> createdAt = decodeDoubleElement(descriptor, 0)
                        1 -> createdBy = decodeStringElement(descriptor, 1)
                        // Optional fields use nullable serializers, so an explicit null in the
                        // input is accepted and kept as null.
                        2 -> createdOnPlatform = decodeSerializableElement(descriptor, 2, serializer<DevicePlatform?>())
                        3 -> groupId = decodeSerializableElement(descriptor, 3, serializer<String?>())
                        4 -> groupName = decodeSerializableElement(descriptor, 4, serializer<String?>())
                        5 -> type = decodeSerializableElement(descriptor, 5, serializer<ActionType>())
                        6 -> modelId = decodeStringElement(descriptor, 6)
                        7 -> boundingBox = decodeSerializableElement(descriptor, 7, serializer<BoundingBox?>())
                        8 -> renderInfo = decodeSerializableElement(descriptor, 8, serializer<RenderInfo?>())
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unexpected index $index")
                    }
                }
                // Required fields are checked only after all input is read. Arguments are
                // evaluated in order, so if both createdAt and type are missing, the exception
                // names createdAt.
                AttributedUpdateModel(
                    createdAt = createdAt ?: throw SerializationException("Field 'createdAt' is missing"),
                    createdBy = createdBy ?: throw SerializationException("Field 'createdBy' is missing"),
                    createdOnPlatform = createdOnPlatform,
                    groupId = groupId,
                    groupName = groupName,
                    type = type ?: throw SerializationException("Field 'type' is missing"),
                    modelId = modelId ?: throw SerializationException("Field 'modelId' is missing"),
                    boundingBox = boundingBox,
                    renderInfo = renderInfo,
                )
            }
        }
    }
}
