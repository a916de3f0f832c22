/*
 * Converts AttributedToggleVisibility between the model and the plain map form used with
 * ValueEncoder and FirebaseDecoder, and serves MapConverter callers through convert. deserialize
 * and convert both call parseAttributedToggleVisibility. serialize writes value.toMap() into the
 * encoder and rejects any other encoder. The model carries only the shared attribution fields plus
 * a layerId, and the object keeps no state.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import app.schema.ActionType
import app.schema.AttributedToggleVisibility
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object `Scene$AttributedToggleVisibility$Companion` : KSerializer<AttributedToggleVisibility>, MapConverter {
    /**
     * Required keys createdAt, createdBy, type and layerId are checked in that order, and the
     * first one that is absent or wrongly typed is named in the exception. groupId, groupName and
     * createdOnPlatform may be missing and then become null.
     */
    fun parseAttributedToggleVisibility(map: Map<String, Any?>): AttributedToggleVisibility {
        val createdAtValue = map["createdAt"] as? Number
            ?: throw SerializationException("Missing required field 'createdAt' in AttributedToggleVisibility")
        val createdAt = createdAtValue.toDouble()
        val createdBy = map["createdBy"] as? String
            ?: throw SerializationException("Missing required field 'createdBy' in AttributedToggleVisibility")
        val createdOnPlatformRaw = map["createdOnPlatform"] as? String
        // DevicePlatform.fromValue runs only when the key holds a String; otherwise
        // createdOnPlatform stays null.
        val createdOnPlatform = createdOnPlatformRaw?.let { DevicePlatform.fromValue(it) }
        val groupId = map["groupId"] as? String
        val groupName = map["groupName"] as? String
        val typeRaw = map["type"] as? String
            ?: throw SerializationException("Missing required field 'type' in AttributedToggleVisibility")
        // ActionType.fromValue receives the raw string unchanged, so that call decides how an
        // unknown value is handled.
        val type = ActionType.fromValue(typeRaw)
        val layerId = map["layerId"] as? String
            ?: throw SerializationException("Missing required field 'layerId' in AttributedToggleVisibility")
        // Arguments are positional and must follow the constructor's parameter order.
        return AttributedToggleVisibility(createdAt, createdBy, createdOnPlatform, groupId, groupName, type, layerId)
    }

    override fun convert(map: Map<String, Any?>): Any {
        return parseAttributedToggleVisibility(map)
    }

    override fun serialize(encoder: Encoder, value: AttributedToggleVisibility) {
        if (encoder is ValueEncoder) {
            encoder.value = value.toMap()
            return
        }
        throw SerializationException("AttributedToggleVisibility only supports FirebaseEncoder")
    }

    override fun deserialize(decoder: Decoder): AttributedToggleVisibility {
        if (decoder is FirebaseDecoder) {
            // A null or non-map decoder value becomes a SerializationException.
            val inputMap = decoder.value as? Map<String, Any?>
                ?: throw SerializationException("Expected map for AttributedToggleVisibility")
            return parseAttributedToggleVisibility(inputMap)
        }
        throw SerializationException("AttributedToggleVisibility only supports FirebaseDecoder")
    }

    /**
     * The descriptor is taken from the model type rather than built here.
     */
    override val descriptor: SerialDescriptor
        get() = AttributedToggleVisibility.descriptor

    fun serializer(): KSerializer<AttributedToggleVisibility> = AttributedToggleVisibility.serializer()

}
