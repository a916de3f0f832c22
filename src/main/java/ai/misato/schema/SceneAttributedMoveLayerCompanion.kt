/*
 * Converts a move-layer action between its typed form and a string-keyed map. deserialize needs a
 * FirebaseDecoder holding a map, and both deserialize and convert end in the static fromMap.
 * serialize assigns the value's toMap result to a ValueEncoder and rejects any other encoder.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import app.schema.ActionType
import app.schema.SceneAttributedMoveLayer as AttributedMoveLayer
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class SceneAttributedMoveLayerCompanion : KSerializer<AttributedMoveLayer>, MapConverter {

  override val descriptor: SerialDescriptor
    get() = AttributedMoveLayer.descriptor

  public companion object {
    @JvmStatic
    public fun fromMap(map: Map<String, Any?>): AttributedMoveLayer {
      // Unlike the add-layers action, order is required here, so a missing or non-numeric order
      // throws. Values are not coerced across types: a numeric layerId such as 42 is reported as
      // missing, while an order of 2.7 becomes 2.
      return AttributedMoveLayer(
        createdAt = (map["createdAt"] as? Number)?.toDouble() ?: throw SerializationException("Missing required field 'createdAt' in AttributedMoveLayer"),
        createdBy = (map["createdBy"] as? String) ?: throw SerializationException("Missing required field 'createdBy' in AttributedMoveLayer"),
        createdOnPlatform = (map["createdOnPlatform"] as? String)?.let { DevicePlatform.fromValue(it) },
        groupId = map["groupId"] as? String,
        groupName = map["groupName"] as? String,
        type = ActionType.fromValue((map["type"] as? String) ?: throw SerializationException("Missing required field 'type' in AttributedMoveLayer")),
        layerId = (map["layerId"] as? String) ?: throw SerializationException("Missing required field 'layerId' in AttributedMoveLayer"),
        order = (map["order"] as? Number)?.toInt() ?: throw SerializationException("Missing required field 'order' in AttributedMoveLayer"),
      )

    }
  }

  override fun convert(map: Map<String, Any?>): AttributedMoveLayer =
    fromMap(map)

  /**
   * Returns the serializer the action type provides, not this instance.
   */
  fun serializer(): KSerializer<AttributedMoveLayer> = AttributedMoveLayer.serializer()

  override fun serialize(encoder: Encoder, value: AttributedMoveLayer) {
    when (encoder) {
      is ValueEncoder -> {
        // The full map from toMap replaces the encoder's value in one assignment.
        encoder.value = value.toMap()
      }
      else -> throw SerializationException("AttributedMoveLayer only supports FirebaseEncoder")
    }

  }

  override fun deserialize(decoder: Decoder): AttributedMoveLayer {
    return when (decoder) {
      is FirebaseDecoder -> {
        // A null or non-map value throws here before any field is read. Only the Map type is
        // checked, not its key and value types.
        val map = decoder.value as? Map<String, Any>
        ?: throw SerializationException("Expected map for AttributedMoveLayer")
        fromMap(map)
      }
      else -> throw SerializationException("AttributedMoveLayer only supports FirebaseDecoder")
    }

  }

}
