/*
 * Converts SetLayerSource actions between maps and the model. decode is the single place where
 * fields are validated, and deserialize and convert delegate to it. Only type and layerId are
 * required; model and processingStatus may be absent. serialize writes value.toMap() to a
 * ValueEncoder and rejects other encoders.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.ActionType
import app.schema.BatchJobStatus
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import ai.misato.schema.SceneCapture
import app.schema.SetLayerSource
import app.schema.ValueEncoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `Scene$SetLayerSource$Companion` : KSerializer<SetLayerSource>, MapConverter {

    public fun decode(map: Map<String, Any?>): SetLayerSource {
        val type: ActionType = (map["type"] as? String)?.let { ActionType.fromValue(it) }
            ?: throw SerializationException("Missing required field 'type' in SetLayerSource")
        val layerId: String = map["layerId"] as? String
            ?: throw SerializationException("Missing required field 'layerId' in SetLayerSource")
        // A model value that is present but not a map becomes null instead of raising an error. A
        // map is handed whole to SceneCapture.decode, and any exception it throws propagates out
        // of this decode.
        val model: SceneCapture? = (map["model"] as? Map<String, Any?>)?.let { SceneCapture.decode(it) }
        // processingStatus follows the same rule: an absent or non-string value gives null.
        val processingStatus: BatchJobStatus? = (map["processingStatus"] as? String)?.let { BatchJobStatus.fromValue(it) }
        return SetLayerSource(type, layerId, model, processingStatus)
    }

    override fun convert(map: Map<String, Any?>): SetLayerSource = decode(map)

    override fun deserialize(decoder: Decoder): SetLayerSource {
        return when (decoder) {
            is FirebaseDecoder -> {
                // A null or non-map decoder value throws SerializationException.
                val map = decoder.value as? Map<String, Any?>
                    ?: throw SerializationException("Expected map for SetLayerSource")
                decode(map)
            }
            else -> throw SerializationException("SetLayerSource only supports FirebaseDecoder")
        }
    }

    override val descriptor: SerialDescriptor get() = SetLayerSource.descriptor

    override fun serialize(encoder: Encoder, value: SetLayerSource) {
        when (encoder) {
            is ValueEncoder -> encoder.value = value.toMap()
            else -> throw SerializationException("SetLayerSource only supports FirebaseEncoder")
        }
    }

    public fun serializer(): KSerializer<SetLayerSource> = SetLayerSource.Companion
}
