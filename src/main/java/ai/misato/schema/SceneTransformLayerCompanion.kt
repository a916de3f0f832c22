package ai.misato.schema

import app.errors.SchemaException
import app.schema.ActionType
import app.schema.MapConverter
import model.MapDecoder
import model.SceneTransformLayer
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for SceneTransformLayer that works only through the map-based decoder and encoder,
 * never through generic formats.
 */
object SceneTransformLayerCompanion : KSerializer<SceneTransformLayer>, MapConverter<Map<String, Any?>, SceneTransformLayer> {
    fun fromMap(map: Map<String, Any?>): SceneTransformLayer {
        // Every field is required; a missing or wrongly typed value throws SchemaException. Each
        // transformation element is cast to Number, so a non-numeric entry throws
        // ClassCastException instead of SchemaException.
        return SceneTransformLayer(type = (map["type"] as? String)?.let { ActionType.fromValue(it) } ?: throw SchemaException("Missing required field 'type' in TransformLayer"), layerId = map["layerId"] as? String ?: throw SchemaException("Missing required field 'layerId' in TransformLayer"), transformation = (map["transformation"] as? List<*>)?.map { (it as Number).toFloat() } ?: throw SchemaException("Missing required field 'transformation' in TransformLayer"))
    }

    fun serializer(): KSerializer<SceneTransformLayer> = SceneTransformLayer.Companion

    override fun convert(map: Map<String, Any?>): SceneTransformLayer = fromMap(map)

    override fun deserialize(decoder: Decoder): SceneTransformLayer {
        if (decoder !is MapDecoder) {
            // Any other decoder is rejected, since field values are read straight from the decoded
            // map.
            throw SchemaException("TransformLayer only supports FirebaseDecoder")
        }

        // A non-map value, including null, is reported as SchemaException rather than failing
        // inside fromMap.
        return fromMap(decoder.value as? Map<String, Any?> ?: throw SchemaException("Expected map for TransformLayer"))
    }

    override val descriptor: SerialDescriptor get() = SceneTransformLayer.DESCRIPTOR

    override fun serialize(encoder: Encoder, value: SceneTransformLayer) {
        if (encoder !is ValueEncoder) {
            throw SchemaException("TransformLayer only supports FirebaseEncoder")
        }

        encoder.value = value.toMap()
    }
}
