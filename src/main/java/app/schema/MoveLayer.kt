/*
 * Holds three required values, a type, a layerId and an integer order. It offers them as an
 * ordered map through toMap and through its companion, a kotlinx.serialization serializer whose
 * descriptor indexes 0 to 2 are shared by serialize and deserialize.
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

@Serializable(with = MoveLayer.Companion::class)
data class MoveLayer(
    val type: ActionType,
    val layerId: String,
    val order: Int,
) {

    /**
     * All three fields are required, so the map always has exactly these three keys in this order,
     * with type stored through its rawValue.
     */
    fun toMap(): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put("type", type.rawValue)
            put("layerId", layerId)
            put("order", order)
        }
    }

    // The companion is the serializer.
    companion object : KSerializer<MoveLayer> {
        /**
         * The element order defines indexes 0, 1 and 2 used below. None is optional, so a format
         * treats all three as mandatory.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.Scene.MoveLayer") {
                element<ActionType>("type")
                element<String>("layerId")
                element<Int>("order")
            }

        override fun serialize(encoder: Encoder, value: MoveLayer) {
            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(descriptor, 0, serializer<ActionType>(), value.type)
                encodeStringElement(descriptor, 1, value.layerId)
                encodeIntElement(descriptor, 2, value.order)
            }
        }

        override fun deserialize(decoder: Decoder): MoveLayer {
            return decoder.decodeStructure(descriptor) {
                var type: ActionType? = null
                var layerId: String? = null
                var order: Int? = null
                // Fields are collected in any order as the decoder reports their indexes. After
                // DECODE_DONE, each field that never arrived raises a SerializationException
                // naming it, with type checked first.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> type = decodeSerializableElement(descriptor, 0, serializer<ActionType>())
                        1 -> layerId = decodeStringElement(descriptor, 1)
                        2 -> order = decodeIntElement(descriptor, 2)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unexpected index $index")
                    }
                }
                MoveLayer(
                    type = type ?: throw SerializationException("Field 'type' is missing"),
                    layerId = layerId ?: throw SerializationException("Field 'layerId' is missing"),
                    order = order ?: throw SerializationException("Field 'order' is missing"),
                )
            }
        }
    }
}
