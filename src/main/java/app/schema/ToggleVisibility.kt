/*
 * Holds an ActionType and a layer id string, both required. The companion serializer always writes
 * both as elements 0 and 1 and rejects input that lacks either. Equality, hashing and toString
 * cover just these two fields.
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

@Serializable(with = ToggleVisibility.Companion::class)
public class ToggleVisibility(
    public val type: ActionType,
    public val layerId: String
) {
    public companion object : KSerializer<ToggleVisibility> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.Scene.ToggleVisibility") {
                element("type", ActionType.serializer().descriptor)
                element("layerId", String.serializer().descriptor)
            }

        /**
         * Both elements are written unconditionally in index order, 0 then 1.
         */
        override fun serialize(encoder: Encoder, value: ToggleVisibility) {
            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(descriptor, 0, ActionType.serializer(), value.type)
                encodeStringElement(descriptor, 1, value.layerId)
            }
        }

        override fun deserialize(decoder: Decoder): ToggleVisibility =
            decoder.decodeStructure(descriptor) {
                var type: ActionType? = null
                var layerId: String? = null
                // Reads elements until DECODE_DONE in whatever order they come; a repeated element
                // keeps its last value, and any index other than 0 or 1 throws.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> type = decodeSerializableElement(descriptor, 0, ActionType.serializer())
                        1 -> layerId = decodeStringElement(descriptor, 1)
                        else -> throw SerializationException("Unexpected element index $index")
                    }
                }
                // type is checked first, so input lacking both fields fails with the type message;
                // with no optional field, no value here can be left null.
                ToggleVisibility(
                    type ?: throw SerializationException("Missing field 'type'"),
                    layerId ?: throw SerializationException("Missing field 'layerId'")
                )
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleVisibility) return false

        if (type != other.type) return false
        if (layerId != other.layerId) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 * type hash + layerId hash, wrapping on Int overflow; a layerId of a
        // contributes 97.
        var result = type.hashCode()
        result = 31 * result + layerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToggleVisibility(type=$type, layerId=$layerId)"
    }
}
