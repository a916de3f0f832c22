/*
 * Holds the main and geometry asset references of a glTF file plus an optional texture map, and
 * converts it either to an insertion-ordered Kotlin map or, through the companion serializer, to
 * any kotlinx.serialization format. main and geometry are required in both directions, while
 * textures is written only when present. Serializer indices 0 to 2 follow the descriptor order.
 */
package app.schema

import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** A set of references to assets in a glTF file */
@Serializable(with = GltfModel.Companion::class)
public data class GltfModel(
    public val main: String,
    public val geometry: String,
    public val textures: Map<String, String>?,
) {
  /** Convert an object into a map that has kotlin primitive values. */
  public fun toMap(): LinkedHashMap<String, Any> {
    // A LinkedHashMap keeps the keys in the order main, geometry, textures.
    val map = LinkedHashMap<String, Any>()

    map["main"] = main
    map["geometry"] = geometry
    if (textures != null) {
      // mapValues returns a new map with the same entries, so the result does not hold the
      // textures instance itself; the key is left out entirely when textures is null.
      map["textures"] = textures.mapValues { entry -> entry.value }
    }

    return map
  }

  public companion object : KSerializer<GltfModel> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.misato.schema.GltfModel") {
          element<String>("main")
          element<String>("geometry")
          // The descriptor of this map element and the MapSerializer passed in serialize and
          // deserialize must describe the same String-to-String shape.
          element<Map<String, String>>("textures", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: GltfModel) {
      encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.main)
        encodeStringElement(descriptor, 1, value.geometry)
        value.textures?.let {
          encodeSerializableElement(
              descriptor, 2, MapSerializer(String.serializer(), String.serializer()), it)
        }
      }
    }

    override fun deserialize(decoder: Decoder): GltfModel =
        decoder.decodeStructure(descriptor) {
          var main: String? = null
          var geometry: String? = null
          var textures: Map<String, String>? = null
          while (true) {
            when (val index = decodeElementIndex(descriptor)) {
              0 -> main = decodeStringElement(descriptor, 0)
              1 -> geometry = decodeStringElement(descriptor, 1)
              2 ->
                  textures =
                      decodeSerializableElement(
                          descriptor, 2, MapSerializer(String.serializer(), String.serializer()))
              CompositeDecoder.DECODE_DONE -> break
              else -> throw SerializationException("Unexpected index $index")
            }
          }
          // Required fields are checked only after DECODE_DONE, so input lacking geometry is read
          // to its end and then fails with "Missing field 'geometry'"; a missing textures simply
          // stays null.
          GltfModel(
              main ?: throw SerializationException("Missing field 'main'"),
              geometry ?: throw SerializationException("Missing field 'geometry'"),
              textures,
          )
        }
  }
}
