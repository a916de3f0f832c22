/*
 * Converts a remove-layers action between its typed form and a string-keyed map. Decoding through
 * deserialize or convert lands in the static fromMap, which reads the shared attribution fields
 * and the list of layer ids. Encoding assigns the value's toMap result to a ValueEncoder and
 * refuses other encoders.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import app.schema.ActionType
import app.schema.SceneAttributedRemoveLayers as AttributedRemoveLayers
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class SceneAttributedRemoveLayersCompanion : KSerializer<AttributedRemoveLayers>, MapConverter {

  override val descriptor: SerialDescriptor
    get() = AttributedRemoveLayers.descriptor

  public companion object {
    @JvmStatic
    public fun fromMap(map: Map<String, Any?>): AttributedRemoveLayers {
      // layerIds keeps only String elements, so ["a", 7, null, "b"] becomes ["a", "b"] without
      // error, and an empty list is accepted as it is. Only a missing or non-list layerIds throws.
      // createdAt accepts any Number, so an Int 5 becomes 5.0.
      return AttributedRemoveLayers(
        createdAt = (map["createdAt"] as? Number)?.toDouble() ?: throw SerializationException("Missing required field 'createdAt' in AttributedRemoveLayers"),
        createdBy = (map["createdBy"] as? String) ?: throw SerializationException("Missing required field 'createdBy' in AttributedRemoveLayers"),
        createdOnPlatform = (map["createdOnPlatform"] as? String)?.let { DevicePlatform.fromValue(it) },
        groupId = map["groupId"] as? String,
        groupName = map["groupName"] as? String,
        type = ActionType.fromValue((map["type"] as? String) ?: throw SerializationException("Missing required field 'type' in AttributedRemoveLayers")),
        layerIds = (map["layerIds"] as? List<*>)?.filterIsInstance<String>() ?: throw SerializationException("Missing required field 'layerIds' in AttributedRemoveLayers"),
      )

    }
  }

  override fun convert(map: Map<String, Any?>): AttributedRemoveLayers =
    fromMap(map)

  /**
   * Returns the serializer the action type provides, not this instance.
   */
  fun serializer(): KSerializer<AttributedRemoveLayers> = AttributedRemoveLayers.serializer()

  override fun serialize(encoder: Encoder, value: AttributedRemoveLayers) {
    when (encoder) {
      is ValueEncoder -> {
        encoder.value = value.toMap()
      }
      else -> throw SerializationException("AttributedRemoveLayers only supports FirebaseEncoder")
    }

  }

  /**
   * A non-map value throws SerializationException before any field is examined.
   */
  override fun deserialize(decoder: Decoder): AttributedRemoveLayers {
    return when (decoder) {
      is FirebaseDecoder -> {
        // Generic arguments are erased, so only the Map type is checked here. Keys and values are
        // first inspected inside fromMap.
        val map = decoder.value as? Map<String, Any>
        ?: throw SerializationException("Expected map for AttributedRemoveLayers")
        fromMap(map)
      }
      else -> throw SerializationException("AttributedRemoveLayers only supports FirebaseDecoder")
    }

  }

}
