/*
 * Converts SetLayerName actions to and from maps. decode requires type, layerId and name, and
 * deserialize and convert both route through it. serialize passes value.toMap() to a ValueEncoder.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.ActionType
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.SetLayerName
import app.schema.ValueEncoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `Scene$SetLayerName$Companion` : KSerializer<SetLayerName>, MapConverter {

    public fun decode(map: Map<String, Any?>): SetLayerName {
        val type: ActionType = (map["type"] as? String)?.let { ActionType.fromValue(it) }
            ?: throw SerializationException("Missing required field 'type' in SetLayerName")
        val layerId: String = map["layerId"] as? String
            ?: throw SerializationException("Missing required field 'layerId' in SetLayerName")
        // An empty string passes this check; only an absent, null or non-string name throws.
        val name: String = map["name"] as? String
            ?: throw SerializationException("Missing required field 'name' in SetLayerName")
        return SetLayerName(type, layerId, name)
    }

    /**
     * Lets MapConverter callers decode a map without a Decoder, with the same validation as
     * deserialize.
     */
    override fun convert(map: Map<String, Any?>): SetLayerName = decode(map)

    override fun deserialize(decoder: Decoder): SetLayerName {
        return when (decoder) {
            is FirebaseDecoder -> {
                // The as? cast only confirms that the value is a Map; keys that are not strings
                // are not detected at this point.
                val map = decoder.value as? Map<String, Any?>
                    ?: throw SerializationException("Expected map for SetLayerName")
                decode(map)
            }
            else -> throw SerializationException("SetLayerName only supports FirebaseDecoder")
        }
    }

    /**
     * A getter, so each read is forwarded to SetLayerName.descriptor.
     */
    override val descriptor: SerialDescriptor get() = SetLayerName.descriptor

    /**
     * Only ValueEncoder is supported; any other encoder throws SerializationException.
     */
    override fun serialize(encoder: Encoder, value: SetLayerName) {
        when (encoder) {
            is ValueEncoder -> encoder.value = value.toMap()
            else -> throw SerializationException("SetLayerName only supports FirebaseEncoder")
        }
    }

    /**
     * Unlike the sibling objects, which return the model's Companion, this calls
     * SetLayerName.serializer().
     */
    public fun serializer(): KSerializer<SetLayerName> = SetLayerName.serializer()
}
