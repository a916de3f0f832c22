/*
 * Converts between a string-keyed map and SceneAddLayers, acting both as a kotlinx KSerializer and
 * as a MapConverter. deserialize and convert both end in decodeAddLayers. serialize writes the
 * value's toMap() result into the encoder. Any decoder other than FirebaseDecoder, or encoder
 * other than ValueEncoder, throws SerializationException.
 */
package app.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.ActionType
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.SceneAddLayers
import app.schema.SceneLayer
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AddLayersCompanion : KSerializer<SceneAddLayers>,
    MapConverter {
    fun decodeAddLayers(map: Map<String, Any?>): SceneAddLayers {
        // A missing or non-String 'type' throws before ActionType.fromValue is reached.
        val type = ActionType.fromValue(map["type"] as? String ?: throw SerializationException("Missing required field 'type' in AddLayers"))
        @Suppress("UNCHECKED_CAST")
        val layers = (map["layers"] as? List<*>)?.map { SceneLayer.decode(it as Map<String, Any?>) } ?: throw SerializationException("Missing required field 'layers' in AddLayers")
        // 'order' is optional: absent or non-numeric gives null, and a fractional Number is
        // truncated, so 2.7 becomes 2.
        val order = (map["order"] as? Number)?.toInt()
        return SceneAddLayers(
            type = type,
            layers = layers,
            order = order,
        )
    }

    override fun convert(map: Map<String, Any?>): Any? =
        decodeAddLayers(map)

    override fun deserialize(decoder: Decoder): SceneAddLayers {
        if (decoder !is FirebaseDecoder) {
            throw SerializationException("AddLayers only supports FirebaseDecoder")
        }
        @Suppress("UNCHECKED_CAST")
        val map = decoder.value as? Map<String, Any?> ?: throw SerializationException("Expected map for AddLayers")
        return decodeAddLayers(map)
    }

    override val descriptor: SerialDescriptor
        get() = SceneAddLayers.descriptor

    override fun serialize(encoder: Encoder, value: SceneAddLayers) {
        // The map replaces the encoder's value outright rather than merging with it.
        if (encoder is ValueEncoder) {
            encoder.value = value.toMap()
        } else {
            throw SerializationException("AddLayers only supports FirebaseEncoder")
        }
    }
}
