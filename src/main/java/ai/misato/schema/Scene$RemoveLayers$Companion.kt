/*
 * Converts SceneRemoveLayers actions to and from maps, with deserialize and convert both passing
 * through decode. serialize builds the output map by hand from type.rawValue and layerIds, rather
 * than calling toMap().
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import app.schema.ActionType
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.SceneRemoveLayers
import app.schema.ValueEncoder
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `Scene$RemoveLayers$Companion` : KSerializer<SceneRemoveLayers>, MapConverter {

    public fun decode(map: Map<String, Any?>): SceneRemoveLayers {
        val type: ActionType = (map["type"] as? String)?.let { ActionType.fromValue(it) }
            ?: throw SerializationException("Missing required field 'type' in RemoveLayers")
        // Non-string entries are dropped silently, so ["a", 5, null] decodes to ["a"]. An empty
        // list is accepted, and only a missing or non-list value throws.
        val layerIds: List<String> = (map["layerIds"] as? List<*>)?.mapNotNull { it as? String }
            ?: throw SerializationException("Missing required field 'layerIds' in RemoveLayers")
        return SceneRemoveLayers(type, layerIds)
    }

    override fun convert(map: Map<String, Any?>): SceneRemoveLayers = decode(map)

    override fun deserialize(decoder: Decoder): SceneRemoveLayers {
        return when (decoder) {
            is FirebaseDecoder -> {
                // A non-map decoder value, such as a bare list of ids, throws
                // SerializationException here.
                val map = decoder.value as? Map<String, Any?>
                    ?: throw SerializationException("Expected map for RemoveLayers")
                decode(map)
            }
            else -> throw SerializationException("RemoveLayers only supports FirebaseDecoder")
        }
    }

    override val descriptor: SerialDescriptor get() = SceneRemoveLayers.descriptor

    override fun serialize(encoder: Encoder, value: SceneRemoveLayers) {
        when (encoder) {
            is ValueEncoder -> {
                // The map holds exactly two keys, type and layerIds. layerIds is stored as the
                // same list object, not as a copy.
                val map = mutableMapOf<String, Any?>()
                map["type"] = value.type.rawValue
                map["layerIds"] = value.layerIds
                encoder.value = map
            }
            else -> throw SerializationException("RemoveLayers only supports FirebaseEncoder")
        }
    }

    public fun serializer(): KSerializer<SceneRemoveLayers> = SceneRemoveLayers.Companion
}
