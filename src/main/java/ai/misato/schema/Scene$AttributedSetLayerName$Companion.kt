/*
 * Converts AttributedSetLayerName between its plain map form and the model, both as a kotlinx
 * KSerializer tied to the ValueEncoder and FirebaseDecoder pair and as a MapConverter. deserialize
 * and convert both lead to parseAttributedSetLayerName, which checks the required keys, converts
 * the number and enum strings, and builds the model. serialize goes the other way and hands
 * value.toMap() to the encoder. The object keeps no state, so its methods can be called in any
 * order.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import app.schema.ActionType
import app.schema.AttributedSetLayerName
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object `Scene$AttributedSetLayerName$Companion` : KSerializer<AttributedSetLayerName>, MapConverter {
    /**
     * Required keys are checked in the order createdAt, createdBy, type, layerId, name, so the
     * exception names the first one that fails. A key that is present but of the wrong type counts
     * as missing. Optional keys of the wrong type become null without an error.
     */
    fun parseAttributedSetLayerName(map: Map<String, Any?>): AttributedSetLayerName {
        val createdAtValue = map["createdAt"] as? Number
            ?: throw SerializationException("Missing required field 'createdAt' in AttributedSetLayerName")
        // Any boxed Number is accepted and widened, so an Int 42 and a Long 42 both become 42.0.
        val createdAt = createdAtValue.toDouble()
        val createdBy = map["createdBy"] as? String
            ?: throw SerializationException("Missing required field 'createdBy' in AttributedSetLayerName")
        val createdOnPlatformRaw = map["createdOnPlatform"] as? String
        val createdOnPlatform = createdOnPlatformRaw?.let { DevicePlatform.fromValue(it) }
        val groupId = map["groupId"] as? String
        val groupName = map["groupName"] as? String
        val typeRaw = map["type"] as? String
            ?: throw SerializationException("Missing required field 'type' in AttributedSetLayerName")
        val type = ActionType.fromValue(typeRaw)
        val layerId = map["layerId"] as? String
            ?: throw SerializationException("Missing required field 'layerId' in AttributedSetLayerName")
        val name = map["name"] as? String
            ?: throw SerializationException("Missing required field 'name' in AttributedSetLayerName")
        // Arguments are positional, so they must follow the constructor's parameter order; groupId
        // and groupName are both String?, and swapping them would still compile.
        return AttributedSetLayerName(createdAt, createdBy, createdOnPlatform, groupId, groupName, type, layerId, name)
    }

    override fun convert(map: Map<String, Any?>): Any {
        return parseAttributedSetLayerName(map)
    }

    override fun serialize(encoder: Encoder, value: AttributedSetLayerName) {
        // FirebaseEncoder in the message below is the import alias of ValueEncoder, so both names
        // mean the same type.
        if (encoder is ValueEncoder) {
            encoder.value = value.toMap()
            return
        }
        throw SerializationException("AttributedSetLayerName only supports FirebaseEncoder")
    }

    override fun deserialize(decoder: Decoder): AttributedSetLayerName {
        if (decoder is FirebaseDecoder) {
            // A non-map value, including null, is reported as a SerializationException instead of a
            // ClassCastException.
            val inputMap = decoder.value as? Map<String, Any?>
                ?: throw SerializationException("Expected map for AttributedSetLayerName")
            return parseAttributedSetLayerName(inputMap)
        }
        throw SerializationException("AttributedSetLayerName only supports FirebaseDecoder")
    }

    override val descriptor: SerialDescriptor
        get() = AttributedSetLayerName.descriptor

    fun serializer(): KSerializer<AttributedSetLayerName> = AttributedSetLayerName.Companion

}
