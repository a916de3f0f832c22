/*
 * Converts an add-layers action between its typed form and a string-keyed map. deserialize,
 * convert and the static fromMap all end in fromMap, which checks each required field. serialize
 * assigns the value's toMap result to a ValueEncoder. The descriptor is taken from the action type
 * itself.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import app.schema.ActionType
import app.schema.SceneAttributedAddLayers as AttributedAddLayers
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.SceneLayer
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Decodes the add-layers action from a plain map; required fields throw SerializationException when
 * absent or of the wrong type.
 */
class SceneAttributedAddLayersCompanion : KSerializer<AttributedAddLayers>, MapConverter {

  override val descriptor: SerialDescriptor
    get() = AttributedAddLayers.descriptor

  public companion object {
    @JvmStatic
    public fun fromMap(map: Map<String, Any?>): AttributedAddLayers {
      // Any Number is accepted for createdAt and order, so a Long 1700 becomes 1700.0 and a Double
      // order of 3.9 truncates to 3. Optional fields become null when they are absent or of
      // another type. layers must be a list whose elements are all maps, and a non-map element
      // makes the cast throw before SceneLayer.fromMap runs.
      return AttributedAddLayers(
        createdAt = (map["createdAt"] as? Number)?.toDouble() ?: throw SerializationException("Missing required field 'createdAt' in AttributedAddLayers"),
        createdBy = (map["createdBy"] as? String) ?: throw SerializationException("Missing required field 'createdBy' in AttributedAddLayers"),
        createdOnPlatform = (map["createdOnPlatform"] as? String)?.let { DevicePlatform.fromValue(it) },
        groupId = map["groupId"] as? String,
        groupName = map["groupName"] as? String,
        type = ActionType.fromValue((map["type"] as? String) ?: throw SerializationException("Missing required field 'type' in AttributedAddLayers")),
        layers = (map["layers"] as? List<*>)?.map { SceneLayer.fromMap(it as Map<String, Any?>) } ?: throw SerializationException("Missing required field 'layers' in AttributedAddLayers"),
        order = (map["order"] as? Number)?.toInt(),
      )

    }
  }

  override fun convert(map: Map<String, Any?>): AttributedAddLayers =
    fromMap(map)

  /**
   * Returns the serializer the action type provides, not this instance.
   */
  fun serializer(): KSerializer<AttributedAddLayers> = AttributedAddLayers.serializer()

  override fun serialize(encoder: Encoder, value: AttributedAddLayers) {
    when (encoder) {
      is ValueEncoder -> {
        encoder.value = value.toMap()
      }
      else -> throw SerializationException("AttributedAddLayers only supports FirebaseEncoder")
    }

  }

  override fun deserialize(decoder: Decoder): AttributedAddLayers {
    return when (decoder) {
      is FirebaseDecoder -> {
        // Only the Map type is checked at runtime because generic arguments are erased, so key and
        // value types are not verified here.
        val map = decoder.value as? Map<String, Any>
        ?: throw SerializationException("Expected map for AttributedAddLayers")
        fromMap(map)
      }
      else -> throw SerializationException("AttributedAddLayers only supports FirebaseDecoder")
    }

  }

}
