/*
 * Converts SyncBundle actions, which are a type plus a list of scene layers, between maps and the
 * model. decode checks type, then decodes each layer map in order through SceneLayer.decode;
 * deserialize and convert both call decode. serialize passes value.toMap() to a ValueEncoder and
 * throws SerializationException for other encoders.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.ActionType
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.SceneLayer
import app.schema.SyncBundle
import app.schema.ValueEncoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `Scene$SyncBundle$Companion` : KSerializer<SyncBundle>, MapConverter {

    public fun decode(map: Map<String, Any?>): SyncBundle {
        // type is checked before layers, so a map missing both reports type.
        val type: ActionType = (map["type"] as? String)?.let { ActionType.fromValue(it) }
            ?: throw SerializationException("Missing required field 'type' in SyncBundle")
        // Every element is hard-cast to a map, so one non-map entry fails the whole bundle with
        // ClassCastException, not SerializationException.
        val layers: List<SceneLayer> = (map["layers"] as? List<*>)?.map { SceneLayer.decode(it as Map<String, Any?>) }
            ?: throw SerializationException("Missing required field 'layers' in SyncBundle")
        // An empty layers list is accepted and yields a bundle with no layers.
        return SyncBundle(type, layers)
    }

    override fun convert(map: Map<String, Any?>): SyncBundle = decode(map)

    override fun deserialize(decoder: Decoder): SyncBundle {
        return when (decoder) {
            is FirebaseDecoder -> {
                // A decoder value that is null or not a Map throws before any layer is decoded.
                val map = decoder.value as? Map<String, Any?>
                    ?: throw SerializationException("Expected map for SyncBundle")
                decode(map)
            }
            else -> throw SerializationException("SyncBundle only supports FirebaseDecoder")
        }
    }

    /**
     * Forwarded from SyncBundle.descriptor on every access.
     */
    override val descriptor: SerialDescriptor get() = SyncBundle.descriptor

    override fun serialize(encoder: Encoder, value: SyncBundle) {
        when (encoder) {
            is ValueEncoder -> encoder.value = value.toMap()
            else -> throw SerializationException("SyncBundle only supports FirebaseEncoder")
        }
    }

    /**
     * Returns SyncBundle.Companion rather than this object.
     */
    public fun serializer(): KSerializer<SyncBundle> = SyncBundle.Companion
}
