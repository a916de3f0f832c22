package ai.misato.schema

import types.SampleOrdering
import types.SequentialSampleOrdering
import types.UnknownSampleOrdering
import types.UnorderedSampleOrdering

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class `ProcessingOptions$SampleOrdering$Companion` :
    KSerializer<SampleOrdering> {
    override fun deserialize(decoder: Decoder): SampleOrdering {
        val enum = decoder.decodeString()
        // Exact, case-sensitive match. Unrecognised input, empty included, is wrapped in
        // UnknownSampleOrdering rather than raising an error.
        return when (enum) {
            "unordered" -> UnorderedSampleOrdering
            "sequential" -> SequentialSampleOrdering
            else -> UnknownSampleOrdering(
                enum = enum
            )
        }
    }

    /**
     * As a string primitive it appears in encoded output as a bare string.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.ProcessingOptions.SampleOrdering",
            PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, `value`: SampleOrdering) {
        encoder.encodeString(value.enum)
    }

    fun serializer(): KSerializer<SampleOrdering> = SampleOrdering.Companion
}
