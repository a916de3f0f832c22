/*
 * Pairs a numeric amount with a unit and converts the pair to and from a serialized structure
 * through the companion object, which acts as the class's serializer. The unit type is
 * QuantityValue, imported under the StripePeriodUnit alias, and every use here goes through that
 * alias. Both elements are required, with value at index 0 and unit at index 1.
 */
package app.schema

import app.schema.QuantityValue as StripePeriodUnit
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

@Serializable(with = StripePeriod.Companion::class)
data class StripePeriod(
    val value: Double,
    val unit: StripePeriodUnit,
) {
    companion object : KSerializer<StripePeriod> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.StripePeriod") {
            element<Double>("value")
            element<StripePeriodUnit>("unit")
        }

        override fun serialize(encoder: Encoder, value: StripePeriod) {
            encoder.encodeStructure(descriptor) {
                // Inside serialize, value names the StripePeriod parameter, so value.value is its
                // Double amount.
                encodeDoubleElement(descriptor, 0, value.value)
                encodeSerializableElement(descriptor, 1, StripePeriodUnit.serializer(), value.unit)
            }
        }

        override fun deserialize(decoder: Decoder): StripePeriod = decoder.decodeStructure(descriptor) {
            var value: Double? = null
            var unit: StripePeriodUnit? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The local value is a nullable Double only so that its absence can be
                    // detected after the loop.
                    0 -> value = decodeDoubleElement(descriptor, 0)
                    1 -> unit = decodeSerializableElement(descriptor, 1, StripePeriodUnit.serializer())
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // If either element never arrived, a SerializationException names it, and value is
            // checked first.
            StripePeriod(
                value ?: throw SerializationException("Missing value"),
                unit ?: throw SerializationException("Missing unit"),
            )
        }
    }

}
