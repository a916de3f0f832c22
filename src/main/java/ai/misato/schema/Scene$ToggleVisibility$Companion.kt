/*
 * Converts ToggleVisibility actions, which carry only a type and a layerId, between maps and the
 * model. decode validates both fields, and deserialize and convert delegate to it. serialize
 * builds its two-key map by hand rather than calling toMap().
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.ActionType
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.ToggleVisibility
import app.schema.ValueEncoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `Scene$ToggleVisibility$Companion` : KSerializer<ToggleVisibility>, MapConverter {

    public fun decode(map: Map<String, Any?>): ToggleVisibility {
        val type: ActionType = (map["type"] as? String)?.let { ActionType.fromValue(it) }
            ?: throw SerializationException("Missing required field 'type' in ToggleVisibility")
        // layerId is only type-checked: an empty string is accepted, while an absent, null or
        // non-string value throws.
        val layerId: String = map["layerId"] as? String
            ?: throw SerializationException("Missing required field 'layerId' in ToggleVisibility")
        return ToggleVisibility(type, layerId)
    }

    override fun convert(map: Map<String, Any?>): ToggleVisibility = decode(map)

    override fun deserialize(decoder: Decoder): ToggleVisibility {
        return when (decoder) {
            is FirebaseDecoder -> {
                // A decoder value that is null or not a Map throws SerializationException here.
                val map = decoder.value as? Map<String, Any?>
                    ?: throw SerializationException("Expected map for ToggleVisibility")
                decode(map)
            }
            else -> throw SerializationException("ToggleVisibility only supports FirebaseDecoder")
        }
    }

    override val descriptor: SerialDescriptor get() = ToggleVisibility.descriptor

    override fun serialize(encoder: Encoder, value: ToggleVisibility) {
        // FirebaseEncoder in the error text is an import alias of ValueEncoder, the type this
        // branch tests.
        when (encoder) {
            is ValueEncoder -> {
                // The output holds just type, written as its rawValue, and layerId, which are the
                // two keys decode reads.
                val map = mutableMapOf<String, Any?>()
                map["type"] = value.type.rawValue
                map["layerId"] = value.layerId
                encoder.value = map
            }
            else -> throw SerializationException("ToggleVisibility only supports FirebaseEncoder")
        }
    }

    public fun serializer(): KSerializer<ToggleVisibility> = ToggleVisibility.Companion
}
