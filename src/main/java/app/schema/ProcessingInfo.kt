/*
 * Wraps one optional boolean flag and serializes it with a hand-written companion serializer whose
 * descriptor marks the flag as optional at index 0. serialize passes element 0 to the encoder on
 * every call, even when the flag is null. deserialize leaves the flag null unless the decoder
 * yields index 0. Because no field is required, an empty structure decodes without error into
 * ProcessingInfo(null).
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

@Serializable(with = ProcessingInfo.Companion::class)
data class ProcessingInfo(
    val hasCrashedWhileProcessing: Boolean? = null
) {
    /**
   * Custom serializer
   */
    companion object : KSerializer<ProcessingInfo> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.ProcessingInfo") {
                element<Boolean?>("hasCrashedWhileProcessing", isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: ProcessingInfo) {
            encoder.encodeStructure(descriptor) {
                // The nullable encode call pairs the non-null Boolean serializer with a value that
                // may be null, so one call covers both true/false and absent.
                encodeNullableSerializableElement(descriptor, 0, serializer<Boolean>(), value.hasCrashedWhileProcessing)
            }
        }

        override fun deserialize(decoder: Decoder): ProcessingInfo = decoder.decodeStructure(descriptor) {
            var hasCrashedWhileProcessing: Boolean? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Reading through the nullable path accepts an encoded null as well as a
                    // boolean. A key that never appears keeps the initial null set above, so both
                    // cases end in the same object.
                    0 -> hasCrashedWhileProcessing = decodeNullableSerializableElement(descriptor, 0, serializer<Boolean>())
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // No missing-field check is needed here, unlike the other models, since a null flag is
            // a valid value.
            ProcessingInfo(hasCrashedWhileProcessing = hasCrashedWhileProcessing)
        }
    }
}
