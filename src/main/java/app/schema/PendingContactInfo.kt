/*
 * Pairs a required email string with an optional lastInteractedAt Double, serialized through the
 * companion as elements 0 and 1. A missing email fails decoding. A missing lastInteractedAt
 * decodes as null, and a null one is left out when encoding.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = PendingContactInfo.Companion::class)
public class PendingContactInfo(
    public val email: String,
    public val lastInteractedAt: Double?
) {
    public companion object : KSerializer<PendingContactInfo> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.PendingContactInfo") {
                element("email", String.serializer().descriptor)
                element("lastInteractedAt", Double.serializer().descriptor, isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: PendingContactInfo) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.email)
                value.lastInteractedAt?.let { encodeDoubleElement(descriptor, 1, it) }
            }
        }

        override fun deserialize(decoder: Decoder): PendingContactInfo =
            decoder.decodeStructure(descriptor) {
                var email: String? = null
                var lastInteractedAt: Double? = null
                // The loop accepts the two elements in either order, keeps the last value of a
                // repeated one, and throws on any other index.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> email = decodeStringElement(descriptor, 0)
                        1 -> lastInteractedAt = decodeDoubleElement(descriptor, 1)
                        else -> throw SerializationException("Unexpected element index $index")
                    }
                }
                // Input carrying only lastInteractedAt reaches this point with email still null
                // and throws a SerializationException naming email.
                PendingContactInfo(
                    email ?: throw SerializationException("Missing field 'email'"),
                    lastInteractedAt
                )
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingContactInfo) return false

        if (email != other.email) return false
        // lastInteractedAt is a nullable Double, so it is compared with != rather than through
        // compareTo as the non-null Doubles in the other classes are.
        if (lastInteractedAt != other.lastInteractedAt) return false

        return true
    }

    override fun hashCode(): Int {
        // For email a and no lastInteractedAt the hash is 31 * 97 + 0 = 3007, since the string a
        // hashes to 97 and null adds 0.
        var result = email.hashCode()
        result = 31 * result + (lastInteractedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PendingContactInfo(email=$email, lastInteractedAt=$lastInteractedAt)"
    }
}
