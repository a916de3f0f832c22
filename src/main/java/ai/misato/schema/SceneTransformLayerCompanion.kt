/*
 * Reads and writes SceneTransformLayer objects as maps rather than primitives. deserialize accepts
 * only a FirebaseDecoder (imported as MapDecoder), takes its current value as a map and builds the
 * layer with fromMap; serialize accepts only a ValueEncoder and stores value.toMap() as the
 * encoder's value. Both sides throw SerializationException for any other decoder or encoder, so
 * this serializer works only with that map-based format and not with other kotlinx.serialization
 * formats.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import app.schema.ActionType
import app.schema.MapConverter
import app.schema.FirebaseDecoder as MapDecoder
import app.schema.SceneTransformLayer
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SceneTransformLayerCompanion : KSerializer<SceneTransformLayer>, MapConverter {
    /**
     * Fields are read in constructor order type, layerId, transformation; for example a
     * transformation entry of [1, 2.5] yields [1.0f, 2.5f], since each number is converted with
     * toFloat.
     */
    fun fromMap(map: Map<String, Any?>): SceneTransformLayer {
        // Every field is required; a missing or wrongly typed value throws SerializationException. Each
        // transformation element is cast to Number, so a non-numeric entry throws
        // ClassCastException instead of SerializationException.
        return SceneTransformLayer((map["type"] as? String)?.let { ActionType.fromValue(it) } ?: throw SerializationException("Missing required field 'type' in TransformLayer"), map["layerId"] as? String ?: throw SerializationException("Missing required field 'layerId' in TransformLayer"), (map["transformation"] as? List<*>)?.mapTo(ArrayList()) { (it as Number).toFloat() } ?: throw SerializationException("Missing required field 'transformation' in TransformLayer"))
    }

    fun serializer(): KSerializer<SceneTransformLayer> = SceneTransformLayer.Companion

    override fun convert(map: Map<String, Any?>): SceneTransformLayer = fromMap(map)

    override fun deserialize(decoder: Decoder): SceneTransformLayer {
        if (decoder !is MapDecoder) {
            throw SerializationException("TransformLayer only supports FirebaseDecoder")
        }

        // A non-map value, including null, is reported as SerializationException rather than failing
        // inside fromMap.
        return fromMap(decoder.value as? Map<String, Any?> ?: throw SerializationException("Expected map for TransformLayer"))
    }

    override val descriptor: SerialDescriptor get() = SceneTransformLayer.descriptor

    /**
     * The encoder receives the complete map in one assignment; no per-field encode calls are made.
     */
    override fun serialize(encoder: Encoder, value: SceneTransformLayer) {
        if (encoder !is ValueEncoder) {
            throw SerializationException("TransformLayer only supports FirebaseEncoder")
        }

        encoder.value = value.toMap()
    }
}
