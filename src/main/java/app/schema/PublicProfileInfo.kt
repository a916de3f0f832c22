/*
 * Holds a public profile with a required id and four optional fields, and converts it to a Kotlin
 * map or, through the companion serializer, to any kotlinx.serialization format. Null optional
 * fields are dropped from both outputs, and decoding fails only when id is absent. Indices 0 to 4
 * follow the descriptor order, with type handled by the AccountType serializer.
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

/** Information describing a public-facing user profile */
@Serializable(with = PublicProfileInfo.Companion::class)
public data class PublicProfileInfo(
    override val id: String,
    public val type: AccountType?,
    public val picture: String?,
    public val username: String?,
    public val displayName: String?,
) : Identifiable {
  /** Convert an object into a map that has kotlin primitive values. */
  public fun toMap(): Map<String, Any> {
    // The map keeps insertion order; for PublicProfileInfo("u1", null, null, "name", null) it
    // holds only id and username.
    val map = mutableMapOf<String, Any>()

    map["id"] = id
    // type is stored through its value property rather than as the AccountType object.
    type?.let { map["type"] = it.value }
    picture?.let { map["picture"] = it }
    username?.let { map["username"] = it }
    displayName?.let { map["displayName"] = it }

    return map
  }

  public companion object : KSerializer<PublicProfileInfo> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.misato.schema.PublicProfileInfo") {
          element<String>("id")
          // type reuses AccountType's serializer descriptor so the element matches what
          // encodeSerializableElement writes at index 1.
          element("type", AccountType.serializer().descriptor, isOptional = true)
          element<String>("picture", isOptional = true)
          element<String>("username", isOptional = true)
          element<String>("displayName", isOptional = true)
        }

    /**
     * id is written unconditionally and the other four only when non-null, so the example above
     * encodes indices 0 and 3.
     */
    override fun serialize(encoder: Encoder, value: PublicProfileInfo) {
      encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
        value.type?.let { encodeSerializableElement(descriptor, 1, AccountType.serializer(), it) }
        value.picture?.let { encodeStringElement(descriptor, 2, it) }
        value.username?.let { encodeStringElement(descriptor, 3, it) }
        value.displayName?.let { encodeStringElement(descriptor, 4, it) }
      }
    }

    override fun deserialize(decoder: Decoder): PublicProfileInfo =
        decoder.decodeStructure(descriptor) {
          var id: String? = null
          var type: AccountType? = null
          var picture: String? = null
          var username: String? = null
          var displayName: String? = null
          // Fields may come in any order; a repeated index keeps the later value, and any index
          // other than 0 to 4 or DECODE_DONE throws.
          while (true) {
            when (val index = decodeElementIndex(descriptor)) {
              0 -> id = decodeStringElement(descriptor, 0)
              1 -> type = decodeSerializableElement(descriptor, 1, AccountType.serializer())
              2 -> picture = decodeStringElement(descriptor, 2)
              3 -> username = decodeStringElement(descriptor, 3)
              4 -> displayName = decodeStringElement(descriptor, 4)
              CompositeDecoder.DECODE_DONE -> break
              else -> throw SerializationException("Unexpected index $index")
            }
          }
          // Only id is checked after the loop, so an empty structure fails with "Missing field
          // 'id'" while one holding just id yields a profile with four nulls.
          PublicProfileInfo(
              id ?: throw SerializationException("Missing field 'id'"),
              type,
              picture,
              username,
              displayName,
          )
        }
  }
}
