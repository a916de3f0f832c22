package ai.misato.schema

import types.CaptureDetail
import types.CustomDetail
import types.FullDetail
import types.MediumDetail
import types.PreviewDetail
import types.RawDetail
import types.ReducedDetail
import types.UnknownDetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class `ProcessingOptions$Detail$Companion` : KSerializer<CaptureDetail> {
    override fun deserialize(decoder: Decoder): CaptureDetail {
        val enum = decoder.decodeString()
        // Matching is exact and case-sensitive. Any other string, including an empty one, becomes
        // UnknownDetail holding the raw text, so a new value never fails decoding.
        return when (enum) {
            "raw" -> RawDetail
            "full" -> FullDetail
            "reduced" -> ReducedDetail
            "preview" -> PreviewDetail
            "medium" -> MediumDetail
            "custom" -> CustomDetail
            else -> UnknownDetail(
                enum = enum
            )
        }
    }

    /**
     * A primitive string descriptor makes formats write a bare string rather than an object.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.ProcessingOptions.Detail", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, `value`: CaptureDetail) {
        encoder.encodeString(value.enum)
    }

    fun serializer(): KSerializer<CaptureDetail> = CaptureDetail.Companion
}
