package ai.misato.schema

import app.schema.ActionType
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.MoveLayer
import app.schema.ValueEncoder
import app.errors.SchemaException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `Scene$MoveLayer$Companion` : KSerializer<MoveLayer>, MapConverter<MoveLayer> {

    /**
     * All three fields are required; any absent or mistyped one throws.
     */
    public fun decode(map: Map<String, Any?>): MoveLayer {
        val type: ActionType = (map["type"] as? String)?.let { ActionType.fromValue(it) }
            ?: throw SchemaException("Missing required field 'type' in MoveLayer")
        val layerId: String = map["layerId"] as? String
            ?: throw SchemaException("Missing required field 'layerId' in MoveLayer")
        // Any Number is accepted and truncated by toInt, so 2.9 becomes 2, and a Long above Int
        // range wraps.
        val order: Int = (map["order"] as? Number)?.toInt()
            ?: throw SchemaException("Missing required field 'order' in MoveLayer")
        return MoveLayer(type, layerId, order)
    }

    override fun convert(map: Map<String, Any?>): MoveLayer = decode(map)

    override fun deserialize(decoder: Decoder): MoveLayer {
        return when (decoder) {
            is FirebaseDecoder -> {
                val map = decoder.value as? Map<String, Any?>
                    ?: throw SchemaException("Expected map for MoveLayer")
                decode(map)
            }
            else -> throw SchemaException("MoveLayer only supports FirebaseDecoder")
        }
    }

    override val descriptor: SerialDescriptor get() = MoveLayer.descriptor

    /**
     * Only ValueEncoder is accepted, although the message names FirebaseEncoder.
     */
    override fun serialize(encoder: Encoder, value: MoveLayer) {
        when (encoder) {
            is ValueEncoder -> encoder.value = value.toMap()
            else -> throw SchemaException("MoveLayer only supports FirebaseEncoder")
        }
    }

    public fun serializer(): KSerializer<MoveLayer> = MoveLayer.Companion
}
