package ai.misato.schema

import app.schema.ActionType
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.SceneRemoveLayers
import app.schema.ValueEncoder
import app.errors.SchemaException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `Scene$RemoveLayers$Companion` : KSerializer<SceneRemoveLayers>, MapConverter<SceneRemoveLayers> {

    /**
     * layerIds must be present as a list, but an empty list passes and yields no ids.
     */
    public fun decode(map: Map<String, Any?>): SceneRemoveLayers {
        val type: ActionType = (map["type"] as? String)?.let { ActionType.fromValue(it) }
            ?: throw SchemaException("Missing required field 'type' in RemoveLayers")
        // Non-string entries are dropped rather than rejected, so ["a", 3, null] decodes to ["a"].
        val layerIds: List<String> = (map["layerIds"] as? List<*>)?.mapNotNull { it as? String }
            ?: throw SchemaException("Missing required field 'layerIds' in RemoveLayers")
        return SceneRemoveLayers(type, layerIds)
    }

    override fun convert(map: Map<String, Any?>): SceneRemoveLayers = decode(map)

    override fun deserialize(decoder: Decoder): SceneRemoveLayers {
        return when (decoder) {
            is FirebaseDecoder -> {
                val map = decoder.value as? Map<String, Any?>
                    ?: throw SchemaException("Expected map for RemoveLayers")
                decode(map)
            }
            else -> throw SchemaException("RemoveLayers only supports FirebaseDecoder")
        }
    }

    override val descriptor: SerialDescriptor get() = SceneRemoveLayers.descriptor

    /**
     * The map is built by hand with the raw enum value, so the "type" and "layerIds" keys must
     * match what decode reads.
     */
    override fun serialize(encoder: Encoder, value: SceneRemoveLayers) {
        when (encoder) {
            is ValueEncoder -> {
                val map = mutableMapOf<String, Any?>()
                map["type"] = value.type.rawValue
                map["layerIds"] = value.layerIds
                encoder.value = map
            }
            else -> throw SchemaException("RemoveLayers only supports FirebaseEncoder")
        }
    }

    public fun serializer(): KSerializer<SceneRemoveLayers> = SceneRemoveLayers.Companion
}
