/*
 * Converts a set-layer-locks action between its typed form and a string-keyed map. deserialize and
 * convert both end in the static fromMap, which reads the shared attribution fields, the target
 * layer id and the list of locked transformations. serialize assigns the value's toMap result to a
 * ValueEncoder and rejects other encoders.
 */
package ai.misato.schema

import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.SerializationException
import app.schema.ActionType
import app.schema.AttributedSetLayerLocks
import app.schema.DevicePlatform
import app.schema.FirebaseDecoder
import app.schema.MapConverter
import app.schema.Transformation
import app.schema.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class SceneAttributedSetLayerLocksCompanion : KSerializer<AttributedSetLayerLocks>, MapConverter {

  override val descriptor: SerialDescriptor
    get() = AttributedSetLayerLocks.descriptor

  public companion object {
    @JvmStatic
    public fun fromMap(map: Map<String, Any?>): AttributedSetLayerLocks {
      // Each transformLocks element is cast to String before Transformation.fromValue. Unlike
      // layerIds in remove-layers, a non-string element is not dropped but makes the cast throw.
      // An empty list is accepted and yields no locks. A missing createdAt, createdBy, type or
      // layerId throws SerializationException, while createdOnPlatform, groupId and groupName fall
      // back to null.
      return AttributedSetLayerLocks(
        createdAt = (map["createdAt"] as? Number)?.toDouble() ?: throw SerializationException("Missing required field 'createdAt' in AttributedSetLayerLocks"),
        createdBy = (map["createdBy"] as? String) ?: throw SerializationException("Missing required field 'createdBy' in AttributedSetLayerLocks"),
        createdOnPlatform = (map["createdOnPlatform"] as? String)?.let { DevicePlatform.fromValue(it) },
        groupId = map["groupId"] as? String,
        groupName = map["groupName"] as? String,
        type = ActionType.fromValue((map["type"] as? String) ?: throw SerializationException("Missing required field 'type' in AttributedSetLayerLocks")),
        layerId = (map["layerId"] as? String) ?: throw SerializationException("Missing required field 'layerId' in AttributedSetLayerLocks"),
        transformLocks = (map["transformLocks"] as? List<*>)?.map { Transformation.fromValue(it as String) } ?: throw SerializationException("Missing required field 'transformLocks' in AttributedSetLayerLocks"),
      )

    }
  }

  override fun convert(map: Map<String, Any?>): AttributedSetLayerLocks =
    fromMap(map)

  /**
   * Returns the companion object of the lock type rather than calling serializer() on it as the
   * sibling companions do.
   */
  fun serializer(): KSerializer<AttributedSetLayerLocks> = AttributedSetLayerLocks.Companion

  override fun serialize(encoder: Encoder, value: AttributedSetLayerLocks) {
    when (encoder) {
      is ValueEncoder -> {
        encoder.value = value.toMap()
      }
      else -> throw SerializationException("AttributedSetLayerLocks only supports FirebaseEncoder")
    }

  }

  /**
   * Requires FirebaseDecoder whose value is a map; other decoders throw SerializationException.
   */
  override fun deserialize(decoder: Decoder): AttributedSetLayerLocks {
    return when (decoder) {
      is FirebaseDecoder -> {
        // Only the Map type is checked because generics are erased, and a null or non-map value
        // throws before fromMap runs.
        val map = decoder.value as? Map<String, Any>
        ?: throw SerializationException("Expected map for AttributedSetLayerLocks")
        fromMap(map)
      }
      else -> throw SerializationException("AttributedSetLayerLocks only supports FirebaseDecoder")
    }

  }

}
