package ai.misato.schema

import app.errors.SchemaException
import app.schema.ActionType
import schema.AttributedRemoveLayers
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Decodes the remove-layers action; layerIds must be present as a list.
 */
class SceneAttributedRemoveLayersCompanion : KSerializer<AttributedRemoveLayers>, MapConverter<AttributedRemoveLayers> {

  override val descriptor: SerialDescriptor
    get() = AttributedRemoveLayers.descriptor

  public companion object {
    @JvmStatic
    public fun fromMap(map: Map<String, Any>): AttributedRemoveLayers {
      return AttributedRemoveLayers(
        createdAt = (map["createdAt"] as? Number)?.toDouble() ?: throw SchemaException("Missing required field 'createdAt' in AttributedRemoveLayers"),
        createdBy = (map["createdBy"] as? String) ?: throw SchemaException("Missing required field 'createdBy' in AttributedRemoveLayers"),
        createdOnPlatform = (map["createdOnPlatform"] as? String)?.let { DevicePlatform.fromValue(it) },
        groupId = map["groupId"] as? String,
        groupName = map["groupName"] as? String,
        type = ActionType.fromValue((map["type"] as? String) ?: throw SchemaException("Missing required field 'type' in AttributedRemoveLayers")),
        layerIds = (map["layerIds"] as? List<*>)?.filterIsInstance<String>() ?: throw SchemaException("Missing required field 'layerIds' in AttributedRemoveLayers"),
      )

    }
  }

  override fun convert(map: Map<String, Any>): AttributedRemoveLayers =
    fromMap(map)

  fun serializer(): KSerializer<AttributedRemoveLayers> = AttributedRemoveLayers.Companion

  /**
   * Encoding goes through value.toMap, so the map shape must stay what fromMap reads back.
   */
  override fun serialize(encoder: Encoder, value: AttributedRemoveLayers) {
    when (encoder) {
      is ValueEncoder -> {
        encoder.value = value.toMap()
      }
      else -> throw SchemaException("AttributedRemoveLayers only supports FirebaseEncoder")
    }

  }

  /**
   * A non-map value throws SchemaException before any field is examined.
   */
  override fun deserialize(decoder: Decoder): AttributedRemoveLayers {
    return when (decoder) {
      is FirebaseDecoder -> {
        val map = decoder.value as? Map<String, Any>
        ?: throw SchemaException("Expected map for AttributedRemoveLayers")
        fromMap(map)
      }
      else -> throw SchemaException("AttributedRemoveLayers only supports FirebaseDecoder")
    }

  }

}
