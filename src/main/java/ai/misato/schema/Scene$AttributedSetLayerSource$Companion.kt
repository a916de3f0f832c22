/*
 * Maps AttributedSetLayerSource to and from the plain map form used with ValueEncoder and
 * FirebaseDecoder, and offers the same parsing through MapConverter.convert. deserialize and
 * convert both end in parseAttributedSetLayerSource, while serialize writes value.toMap() straight
 * into the encoder. Besides the shared attribution fields, the parser reads a nested model map
 * through SceneCaptureModel.fromMap. It also reads an optional processing status string through
 * BatchJobStatus.fromValue. No state is held between calls.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import app.schema.ActionType
import app.schema.BatchJobStatus
import app.schema.AttributedSetLayerSource
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.SceneCaptureModel
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object `Scene$AttributedSetLayerSource$Companion` : KSerializer<AttributedSetLayerSource>, MapConverter {
    /**
     * Only createdAt, createdBy, type and layerId are required, and they are checked in that
     * order. If model or processingStatus is absent, it stays null and its converter is never
     * called.
     */
    fun parseAttributedSetLayerSource(map: Map<String, Any?>): AttributedSetLayerSource {
        val createdAtValue = map["createdAt"] as? Number
            ?: throw SerializationException("Missing required field 'createdAt' in AttributedSetLayerSource")
        val createdAt = createdAtValue.toDouble()
        val createdBy = map["createdBy"] as? String
            ?: throw SerializationException("Missing required field 'createdBy' in AttributedSetLayerSource")
        val createdOnPlatformRaw = map["createdOnPlatform"] as? String
        val createdOnPlatform = createdOnPlatformRaw?.let { DevicePlatform.fromValue(it) }
        val groupId = map["groupId"] as? String
        val groupName = map["groupName"] as? String
        val typeRaw = map["type"] as? String
            ?: throw SerializationException("Missing required field 'type' in AttributedSetLayerSource")
        val type = ActionType.fromValue(typeRaw)
        val layerId = map["layerId"] as? String
            ?: throw SerializationException("Missing required field 'layerId' in AttributedSetLayerSource")
        // The safe cast checks only that the value is a Map, not its key or value types. A model
        // value that is not a map gives a null model rather than an error.
        val modelMap = map["model"] as? Map<String, Any?>
        val model = modelMap?.let { SceneCaptureModel.fromMap(it) }
        val processingStatusRaw = map["processingStatus"] as? String
        val processingStatus = processingStatusRaw?.let { BatchJobStatus.fromValue(it) }
        // Arguments are positional and must follow the constructor's parameter order, with model
        // before processingStatus.
        return AttributedSetLayerSource(createdAt, createdBy, createdOnPlatform, groupId, groupName, type, layerId, model, processingStatus)
    }

    /**
     * The return type is Any, so MapConverter callers must cast the result to
     * AttributedSetLayerSource themselves.
     */
    override fun convert(map: Map<String, Any?>): Any {
        return parseAttributedSetLayerSource(map)
    }

    override fun serialize(encoder: Encoder, value: AttributedSetLayerSource) {
        // Only ValueEncoder is supported; other encoders end in the SerializationException below.
        if (encoder is ValueEncoder) {
            encoder.value = value.toMap()
            return
        }
        throw SerializationException("AttributedSetLayerSource only supports FirebaseEncoder")
    }

    /**
     * A decoder value that is null or not a map ends in a SerializationException, and any other
     * decoder type is rejected after the if.
     */
    override fun deserialize(decoder: Decoder): AttributedSetLayerSource {
        if (decoder is FirebaseDecoder) {
            val inputMap = decoder.value as? Map<String, Any?>
                ?: throw SerializationException("Expected map for AttributedSetLayerSource")
            return parseAttributedSetLayerSource(inputMap)
        }
        throw SerializationException("AttributedSetLayerSource only supports FirebaseDecoder")
    }

    override val descriptor: SerialDescriptor
        get() = AttributedSetLayerSource.descriptor

    fun serializer(): KSerializer<AttributedSetLayerSource> = AttributedSetLayerSource.serializer()

}
