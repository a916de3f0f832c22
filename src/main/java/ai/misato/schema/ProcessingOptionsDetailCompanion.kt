/*
 * Converts a processing detail setting between its string form and typed objects for
 * kotlinx.serialization. Decoding reads one string and picks a fixed instance for six known
 * tokens, wrapping any other token, while encoding writes the object's value string.
 */
package ai.misato.schema

import app.schema.ProcessingOptionsDetail as CaptureDetail
import app.schema.Custom as CustomDetail
import app.schema.FullQuality as FullDetail
import app.schema.MediumQuality2 as MediumDetail
import app.schema.PreviewQuality as PreviewDetail
import app.schema.RawQuality as RawDetail
import app.schema.ReducedProcessingOptionsDetail as ReducedDetail
import app.schema.OtherProcessingOptionsDetail as UnknownDetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class `ProcessingOptions$Detail$Companion` : KSerializer<CaptureDetail> {
    override fun deserialize(decoder: Decoder): CaptureDetail {
        val enum = decoder.decodeString()
        // Matching is exact and case-sensitive, so "Raw" or " raw" falls to the else branch, and
        // unknown tokens are kept in the wrapper instead of throwing.
        return when (enum) {
            "raw" -> RawDetail.INSTANCE
            "full" -> FullDetail.INSTANCE
            "reduced" -> ReducedDetail.REDUCED
            "preview" -> PreviewDetail.INSTANCE
            "medium" -> MediumDetail.INSTANCE
            "custom" -> CustomDetail.INSTANCE
            else -> UnknownDetail(
                enum
            )
        }
    }

    /**
     * Declares a primitive string shape, so formats such as JSON expect a bare string rather than
     * an object.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.ProcessingOptions.Detail", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, `value`: CaptureDetail) {
        encoder.encodeString(value.value)
    }

    fun serializer(): KSerializer<CaptureDetail> = CaptureDetail.Companion
}
