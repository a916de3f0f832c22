/*
 * Carries an update to a scene model: an ActionType, the model's id, and an optional bounding box
 * and render info. The companion object serves as the serializer under a serial name that differs
 * from the class name, and the custom toString uses the same shorter UpdateModel label.
 * Serialization always writes type and modelId, and writes the two nested values only when set.
 * Deserialization requires type and modelId and leaves the others null when absent.
 */
package app.schema
import ai.misato.schema.BoundingBox
import ai.misato.schema.RenderInfo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = SceneUpdateModel.Companion::class)
data class SceneUpdateModel(
    val type: ActionType,
    val modelId: String,
    val boundingBox: BoundingBox?,
    val renderInfo: RenderInfo?,
) {
    companion object : KSerializer<SceneUpdateModel> {
        /**
         * type is index 0, modelId 1, boundingBox 2 and renderInfo 3. Only the last two are
         * optional, so deserialize rejects input missing either of the first two.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Scene.UpdateModel") {
            element<ActionType>("type")
            element<String>("modelId")
            element<BoundingBox?>("boundingBox", isOptional = true)
            element<RenderInfo?>("renderInfo", isOptional = true)
        }

        override fun serialize(encoder: Encoder, value: SceneUpdateModel) {
            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(descriptor, 0, ActionType.serializer(), value.type)
                encodeStringElement(descriptor, 1, value.modelId)
                value.boundingBox?.let { encodeSerializableElement(descriptor, 2, BoundingBox.serializer(), it) }
                value.renderInfo?.let { encodeSerializableElement(descriptor, 3, RenderInfo.serializer(), it) }
            }
        }

        override fun deserialize(decoder: Decoder): SceneUpdateModel = decoder.decodeStructure(descriptor) {
            var type: ActionType? = null
            var modelId: String? = null
            var boundingBox: BoundingBox? = null
            var renderInfo: RenderInfo? = null
            // Reads elements in whatever order the decoder returns them. A duplicated key keeps
            // the last value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> type = decodeSerializableElement(descriptor, 0, ActionType.serializer())
                    1 -> modelId = decodeStringElement(descriptor, 1)
                    2 -> boundingBox = decodeSerializableElement(descriptor, 2, BoundingBox.serializer().nullable)
                    3 -> renderInfo = decodeSerializableElement(descriptor, 3, RenderInfo.serializer().nullable)
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            SceneUpdateModel(
                type ?: throw SerializationException("Missing type"),
                modelId ?: throw SerializationException("Missing modelId"),
                boundingBox,
                renderInfo,
            )
        }
    }
    /**
     * The type is stored by its rawValue, and nested models are turned into maps, so the result
     * holds only plain values.
     */
    inline fun toMap(): LinkedHashMap<String, Any?> {
        return linkedMapOf<String, Any?>().apply {
            put("type", this@SceneUpdateModel.type.rawValue)
            put("modelId", this@SceneUpdateModel.modelId)
            // The boundingBox and renderInfo keys are added only when non-null, so a consumer
            // should test for the key rather than for a null value.
            this@SceneUpdateModel.boundingBox?.let { put("boundingBox", it.toMap()) }
            this@SceneUpdateModel.renderInfo?.let { put("renderInfo", it.toMap()) }
        }
    }

    /**
     * Prints the name UpdateModel rather than the class name, matching the last segment of the
     * serial name above. The nested values appear through their own toString, or as null.
     */
    override fun toString(): String =
        "UpdateModel(type=$type, modelId=$modelId, boundingBox=$boundingBox, renderInfo=$renderInfo)"

}
