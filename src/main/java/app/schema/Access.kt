/*
 * Holds three lists of strings named owner, edit and view, and converts them to and from a
 * serialized structure and a plain map. The companion object acts as the class's serializer. Its
 * descriptor fixes the element order 0 to 2, and serialize writes every list in that order.
 * Deserialize reads elements in whatever order the format yields them, then checks that all three
 * arrived. toMap builds an insertion-ordered map with the same keys without going through any
 * encoder.
 */
package app.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = Access.Companion::class)
data class Access(
    val owner: List<String>,
    val edit: List<String>,
    val view: List<String>,
) {
    companion object : KSerializer<Access> {
        /**
         * Element indices come from declaration order here, so owner is 0, edit 1 and view 2.
         * Serialize and deserialize hard-code those numbers, so they must change together with
         * this block.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.Access") {
            element<List<String>>("owner")
            element<List<String>>("edit")
            element<List<String>>("view")
        }

        override fun serialize(encoder: Encoder, value: Access) {
            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()), value.owner)
                encodeSerializableElement(descriptor, 1, ListSerializer(String.serializer()), value.edit)
                encodeSerializableElement(descriptor, 2, ListSerializer(String.serializer()), value.view)
            }
        }

        override fun deserialize(decoder: Decoder): Access = decoder.decodeStructure(descriptor) {
            var owner: List<String>? = null
            var edit: List<String>? = null
            var view: List<String>? = null
            // Loops until the decoder reports DECODE_DONE. If a key appears twice, the later value
            // overwrites the earlier one.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> owner = decodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()))
                    1 -> edit = decodeSerializableElement(descriptor, 1, ListSerializer(String.serializer()))
                    2 -> view = decodeSerializableElement(descriptor, 2, ListSerializer(String.serializer()))
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // All three lists are required, so input lacking any of them fails here with
            // SerializationException even if the others decoded. An empty list still counts as
            // present.
            Access(
                owner ?: throw SerializationException("Missing owner"),
                edit ?: throw SerializationException("Missing edit"),
                view ?: throw SerializationException("Missing view"),
            )
        }
    }
    inline fun toMap(): LinkedHashMap<String, Any?> {
        return linkedMapOf<String, Any?>().apply {
            put("owner", this@Access.owner)
            put("edit", this@Access.edit)
            put("view", this@Access.view)
        }
    }

}
