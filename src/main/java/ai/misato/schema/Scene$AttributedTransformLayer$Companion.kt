/*
 * Converts AttributedTransformLayer between the model and its plain map form for ValueEncoder and
 * FirebaseDecoder, and provides the same parsing through MapConverter.convert. deserialize and
 * convert both go to parseAttributedTransformLayer. That method reads the shared attribution
 * fields, the layer id and a numeric transformation list. serialize puts value.toMap() into the
 * encoder. The object holds no state.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import app.schema.ActionType
import app.schema.AttributedTransformLayer
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object `Scene$AttributedTransformLayer$Companion` : KSerializer<AttributedTransformLayer>, MapConverter {
    fun parseAttributedTransformLayer(map: Map<String, Any?>): AttributedTransformLayer {
        val createdAtValue = map["createdAt"] as? Number
            ?: throw SerializationException("Missing required field 'createdAt' in AttributedTransformLayer")
        // The Number is widened to Double whatever its boxed type, so a Long 5 becomes 5.0.
        val createdAt = createdAtValue.toDouble()
        val createdBy = map["createdBy"] as? String
            ?: throw SerializationException("Missing required field 'createdBy' in AttributedTransformLayer")
        val createdOnPlatformRaw = map["createdOnPlatform"] as? String
        val createdOnPlatform = createdOnPlatformRaw?.let { DevicePlatform.fromValue(it) }
        val groupId = map["groupId"] as? String
        val groupName = map["groupName"] as? String
        val typeRaw = map["type"] as? String
            ?: throw SerializationException("Missing required field 'type' in AttributedTransformLayer")
        val type = ActionType.fromValue(typeRaw)
        val layerId = map["layerId"] as? String
            ?: throw SerializationException("Missing required field 'layerId' in AttributedTransformLayer")
        // transformation is required and must be a List. Its length is not checked, so an empty
        // list passes.
        val transformation = map["transformation"] as? List<*> ?: throw SerializationException("Missing required field 'transformation' in AttributedTransformLayer")        
        // Each element must be a Number and is narrowed to Float, so a Long 2 becomes 2.0f and a
        // Double 0.1 becomes the nearest Float. A null or non-number element fails the cast with
        // an exception that is not a SerializationException.
        val transformationTyped = transformation.map { raw -> (raw as Number).toFloat() }
        // Arguments are positional and must match the constructor's parameter order, with
        // transformationTyped last.
        return AttributedTransformLayer(createdAt, createdBy, createdOnPlatform, groupId, groupName, type, layerId, transformationTyped)
    }

    override fun convert(map: Map<String, Any?>): Any {
        return parseAttributedTransformLayer(map)
    }

    override fun serialize(encoder: Encoder, value: AttributedTransformLayer) {
        // An encoder that is not a ValueEncoder skips this branch and reaches the exception below.
        if (encoder is ValueEncoder) {
            encoder.value = value.toMap()
            return
        }
        throw SerializationException("AttributedTransformLayer only supports FirebaseEncoder")
    }

    override fun deserialize(decoder: Decoder): AttributedTransformLayer {
        if (decoder is FirebaseDecoder) {
            // A null or non-map decoder value becomes a SerializationException.
            val inputMap = decoder.value as? Map<String, Any?>
                ?: throw SerializationException("Expected map for AttributedTransformLayer")
            return parseAttributedTransformLayer(inputMap)
        }
        throw SerializationException("AttributedTransformLayer only supports FirebaseDecoder")
    }

    override val descriptor: SerialDescriptor
        get() = AttributedTransformLayer.descriptor

    fun serializer(): KSerializer<AttributedTransformLayer> = AttributedTransformLayer.serializer()

}
