/*
 * Holds an ActionType, a layer id string, an optional SceneCaptureModel and an optional
 * BatchJobStatus. The companion serializer always writes type and layerId and writes the two
 * optional parts only when they are non-null. Decoding requires type and layerId. toMap gives a
 * map view in which nested values are reduced through their own properties or toMap.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Like ToggleVisibility, this class has type and layerId as required fields, and it adds two
 * optional fields and a toMap.
 */
@Serializable(with = SetLayerSource.Companion::class)
public class SetLayerSource(
    public val type: ActionType,
    public val layerId: String,
    public val model: SceneCaptureModel?,
    public val processingStatus: BatchJobStatus?
) {
    public companion object : KSerializer<SetLayerSource> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.Scene.SetLayerSource") {
                element("type", ActionType.serializer().descriptor)
                element("layerId", String.serializer().descriptor)
                element("model", SceneCaptureModel.serializer().descriptor, isOptional = true)
                element("processingStatus", BatchJobStatus.serializer().descriptor, isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: SetLayerSource) {
            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(descriptor, 0, ActionType.serializer(), value.type)
                encodeStringElement(descriptor, 1, value.layerId)
                value.model?.let { encodeSerializableElement(descriptor, 2, SceneCaptureModel.serializer(), it) }
                // processingStatus is written at index 3 only when set. A null model leaves index
                // 2 unwritten, which decoding tolerates because both elements are marked optional.
                value.processingStatus?.let {
                    encodeSerializableElement(descriptor, 3, BatchJobStatus.serializer(), it)
                }
            }
        }

        override fun deserialize(decoder: Decoder): SetLayerSource =
            decoder.decodeStructure(descriptor) {
                var type: ActionType? = null
                var layerId: String? = null
                var model: SceneCaptureModel? = null
                var processingStatus: BatchJobStatus? = null
                // Elements can come in any order; the optional ones stay null unless their index
                // appears, and an index above 3 throws.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> type = decodeSerializableElement(descriptor, 0, ActionType.serializer())
                        1 -> layerId = decodeStringElement(descriptor, 1)
                        2 -> model = decodeSerializableElement(descriptor, 2, SceneCaptureModel.serializer())
                        3 -> processingStatus = decodeSerializableElement(descriptor, 3, BatchJobStatus.serializer())
                        else -> throw SerializationException("Unexpected element index $index")
                    }
                }
                // type is checked before layerId, so input missing both reports the type field.
                SetLayerSource(
                    type ?: throw SerializationException("Missing field 'type'"),
                    layerId ?: throw SerializationException("Missing field 'layerId'"),
                    model,
                    processingStatus
                )
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetLayerSource) return false

        // All four fields use their own equals, and model and processingStatus count as equal when
        // both are null.
        if (type != other.type) return false
        if (layerId != other.layerId) return false
        if (model != other.model) return false
        if (processingStatus != other.processingStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds type, layerId, model and processingStatus with factor 31, and a null optional
        // field adds 0.
        var result = type.hashCode()
        result = 31 * result + layerId.hashCode()
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + (processingStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SetLayerSource(type=$type, layerId=$layerId, model=$model, processingStatus=$processingStatus)"
    }

    public fun toMap(): MutableMap<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // type goes in as its rawValue property, processingStatus uses value and model becomes the
        // map from its own toMap; null optional fields get no key.
        result["type"] = this.type.rawValue
        result["layerId"] = this.layerId
        this.model?.let { result["model"] = it.toMap() }
        this.processingStatus?.let { result["processingStatus"] = it.value }
        return result
    }
}
