/*
 * Converts MoveLayer actions between Firebase-style maps and the model. decode holds every field
 * check, and both deserialize and convert delegate to it. serialize hands value.toMap() to a
 * ValueEncoder, and any other decoder or encoder throws SerializationException.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.ActionType
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.MoveLayer
import app.schema.ValueEncoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `Scene$MoveLayer$Companion` : KSerializer<MoveLayer>, MapConverter {

    public fun decode(map: Map<String, Any?>): MoveLayer {
        val type: ActionType = (map["type"] as? String)?.let { ActionType.fromValue(it) }
            ?: throw SerializationException("Missing required field 'type' in MoveLayer")
        val layerId: String = map["layerId"] as? String
            ?: throw SerializationException("Missing required field 'layerId' in MoveLayer")
        // Any Number is accepted and truncated by toInt, so a stored 3.9 or 3L both give order 3.
        // A Long outside the Int range wraps around instead of failing.
        val order: Int = (map["order"] as? Number)?.toInt()
            ?: throw SerializationException("Missing required field 'order' in MoveLayer")
        return MoveLayer(type, layerId, order)
    }

    override fun convert(map: Map<String, Any?>): MoveLayer = decode(map)

    override fun deserialize(decoder: Decoder): MoveLayer {
        return when (decoder) {
            is FirebaseDecoder -> {
                // A FirebaseDecoder whose value is null or not a map throws SerializationException
                // before decode runs.
                val map = decoder.value as? Map<String, Any?>
                    ?: throw SerializationException("Expected map for MoveLayer")
                decode(map)
            }
            else -> throw SerializationException("MoveLayer only supports FirebaseDecoder")
        }
    }

    override val descriptor: SerialDescriptor get() = MoveLayer.descriptor

    override fun serialize(encoder: Encoder, value: MoveLayer) {
        when (encoder) {
            is ValueEncoder -> encoder.value = value.toMap()
            else -> throw SerializationException("MoveLayer only supports FirebaseEncoder")
        }
    }

    /**
     * Returns MoveLayer.Companion rather than this object.
     */
    public fun serializer(): KSerializer<MoveLayer> = MoveLayer.Companion
}
