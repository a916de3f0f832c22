/*
 * A two-field glTF reference pair with a map conversion and a companion serializer that both treat
 * main and geometry as required. serialize always writes indices 0 and 1; deserialize accepts them
 * in either order and rejects any other index.
 */
package app.schema

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The companion object below replaces the generated serializer, so any change to the fields has to
 * be mirrored by hand in its descriptor, serialize and deserialize.
 */
@Serializable(with = GltfVariant.Companion::class)
public data class GltfVariant(
    public val main: String,
    public val geometry: String,
) {
  /** Convert an object into a map that has kotlin primitive values. */
  public fun toMap(): LinkedHashMap<String, Any> {
    // Both keys are always present, in the order main then geometry.
    val map = LinkedHashMap<String, Any>()

    map["main"] = main
    map["geometry"] = geometry

    return map
  }

  public companion object : KSerializer<GltfVariant> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.misato.schema.GltfVariant") {
          element<String>("main")
          element<String>("geometry")
        }

    override fun serialize(encoder: Encoder, value: GltfVariant) {
      encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.main)
        encodeStringElement(descriptor, 1, value.geometry)
      }
    }

    /**
     * Values collect in nullable locals while the loop runs; only once the input ends does the
     * constructor call demand both, so an object with just main throws "Missing field 'geometry'".
     */
    override fun deserialize(decoder: Decoder): GltfVariant =
        decoder.decodeStructure(descriptor) {
          var main: String? = null
          var geometry: String? = null
          while (true) {
            when (val index = decodeElementIndex(descriptor)) {
              0 -> main = decodeStringElement(descriptor, 0)
              1 -> geometry = decodeStringElement(descriptor, 1)
              CompositeDecoder.DECODE_DONE -> break
              else -> throw SerializationException("Unexpected index $index")
            }
          }
          GltfVariant(
              main ?: throw SerializationException("Missing field 'main'"),
              geometry ?: throw SerializationException("Missing field 'geometry'"),
          )
        }
  }
}
