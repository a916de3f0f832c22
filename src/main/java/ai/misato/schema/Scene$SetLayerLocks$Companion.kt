/*
 * Converts SceneSetLayerLocks actions between maps and the model. All field checks sit in decode,
 * and deserialize and convert delegate to it. The transformLocks list is mapped element by element
 * through Transformation.fromValue, so when decoding succeeds the result has as many entries as
 * the stored list. serialize writes value.toMap() to a ValueEncoder and throws
 * SerializationException for any other encoder.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.ActionType
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.SceneSetLayerLocks
import app.schema.Transformation
import app.schema.ValueEncoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `Scene$SetLayerLocks$Companion` : KSerializer<SceneSetLayerLocks>, MapConverter {

    public fun decode(map: Map<String, Any?>): SceneSetLayerLocks {
        // type, layerId and transformLocks are checked in that order, so the first missing one is
        // the one reported.
        val type: ActionType = (map["type"] as? String)?.let { ActionType.fromValue(it) }
            ?: throw SerializationException("Missing required field 'type' in SetLayerLocks")
        val layerId: String = map["layerId"] as? String
            ?: throw SerializationException("Missing required field 'layerId' in SetLayerLocks")
        // The hard cast throws ClassCastException, or NullPointerException for a null entry,
        // rather than SerializationException.
        val transformLocks: List<Transformation> = (map["transformLocks"] as? List<*>)?.map { Transformation.fromValue(it as String) }
            ?: throw SerializationException("Missing required field 'transformLocks' in SetLayerLocks")
        return SceneSetLayerLocks(type, layerId, transformLocks)
    }

    override fun convert(map: Map<String, Any?>): SceneSetLayerLocks = decode(map)

    override fun deserialize(decoder: Decoder): SceneSetLayerLocks {
        return when (decoder) {
            is FirebaseDecoder -> {
                // A value that is null or not a Map throws SerializationException before any field
                // is read.
                val map = decoder.value as? Map<String, Any?>
                    ?: throw SerializationException("Expected map for SetLayerLocks")
                decode(map)
            }
            else -> throw SerializationException("SetLayerLocks only supports FirebaseDecoder")
        }
    }

    /**
     * A getter, so each access is forwarded to SceneSetLayerLocks.descriptor.
     */
    override val descriptor: SerialDescriptor get() = SceneSetLayerLocks.descriptor

    override fun serialize(encoder: Encoder, value: SceneSetLayerLocks) {
        when (encoder) {
            is ValueEncoder -> encoder.value = value.toMap()
            else -> throw SerializationException("SetLayerLocks only supports FirebaseEncoder")
        }
    }

    /**
     * Returns SceneSetLayerLocks.Companion, not this object.
     */
    public fun serializer(): KSerializer<SceneSetLayerLocks> = SceneSetLayerLocks.Companion
}
