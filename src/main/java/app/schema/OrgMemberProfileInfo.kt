/*
 * Holds a profile record in which only id is required, with optional type, displayName, email,
 * picture, username and joinedAt, and implements Identifiable through id. toMap yields an ordered
 * map of the values that are set. The companion serves as the kotlinx.serialization serializer,
 * and its descriptor indexes 0 to 6 are shared by serialize and deserialize. Decoding fails only
 * when id is missing.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

@Serializable(with = OrgMemberProfileInfo.Companion::class)
data class OrgMemberProfileInfo(
    override val id: String,
    val type: AccountType? = null,
    val displayName: String? = null,
    val email: String? = null,
    val picture: String? = null,
    val username: String? = null,
    val joinedAt: Double? = null,
) : Identifiable {

    /**
     * Only id is always present. For example, a record with id "u1" and email set, and everything
     * else null, yields the two keys id and email in that order. type is stored through its value,
     * and the read-only Map return type keeps callers from adding keys without a cast.
     */
    fun toMap(): Map<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("id", id)
            type?.let { put("type", it.value) }
            displayName?.let { put("displayName", it) }
            email?.let { put("email", it) }
            picture?.let { put("picture", it) }
            username?.let { put("username", it) }
            joinedAt?.let { put("joinedAt", it) }
        }
    }

    // The companion is the serializer; optional fields are written only when set.
    companion object : KSerializer<OrgMemberProfileInfo> {
        /**
         * Indexes 0 to 6 follow this order. The six optional elements are exactly the nullable
         * constructor parameters, which all default to null.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.OrgMemberProfileInfo") {
                element<String>("id")
                element<AccountType?>("type", isOptional = true)
                element<String?>("displayName", isOptional = true)
                element<String?>("email", isOptional = true)
                element<String?>("picture", isOptional = true)
                element<String?>("username", isOptional = true)
                element<Double?>("joinedAt", isOptional = true)
            }

        /**
         * Only id is written unconditionally, so a record with every optional field null encodes
         * as a structure holding the single element id.
         */
        override fun serialize(encoder: Encoder, value: OrgMemberProfileInfo) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.id)
                value.type?.let { encodeSerializableElement(descriptor, 1, serializer<AccountType>(), it) }
                value.displayName?.let { encodeStringElement(descriptor, 2, it) }
                value.email?.let { encodeStringElement(descriptor, 3, it) }
                value.picture?.let { encodeStringElement(descriptor, 4, it) }
                value.username?.let { encodeStringElement(descriptor, 5, it) }
                value.joinedAt?.let { encodeDoubleElement(descriptor, 6, it) }
            }
        }

        override fun deserialize(decoder: Decoder): OrgMemberProfileInfo {
            return decoder.decodeStructure(descriptor) {
                var id: String? = null
                var type: AccountType? = null
                var displayName: String? = null
                var email: String? = null
                var picture: String? = null
                var username: String? = null
                var joinedAt: Double? = null
                // The loop accepts elements in any order, lets a repeated index replace the
                // earlier value, and throws on indexes outside 0 to 6. Optional fields use
                // nullable serializers, so explicit nulls decode to null.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> id = decodeStringElement(descriptor, 0)
                        1 -> type = decodeSerializableElement(descriptor, 1, serializer<AccountType?>())
                        2 -> displayName = decodeSerializableElement(descriptor, 2, serializer<String?>())
                        3 -> email = decodeSerializableElement(descriptor, 3, serializer<String?>())
                        4 -> picture = decodeSerializableElement(descriptor, 4, serializer<String?>())
                        5 -> username = decodeSerializableElement(descriptor, 5, serializer<String?>())
                        6 -> joinedAt = decodeSerializableElement(descriptor, 6, serializer<Double?>())
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unexpected index $index")
                    }
                }
                // id is the only field whose absence throws; the others are passed as decoded, or
                // null when never seen.
                OrgMemberProfileInfo(
                    id = id ?: throw SerializationException("Field 'id' is missing"),
                    type = type,
                    displayName = displayName,
                    email = email,
                    picture = picture,
                    username = username,
                    joinedAt = joinedAt,
                )
            }
        }
    }
}
