/*
 * Reads and writes the sample ordering setting as one string. "unordered" and "sequential" become
 * fixed instances, and any other string is wrapped so that decoding does not fail on new values.
 */
package ai.misato.schema

import app.schema.SampleOrdering
import app.schema.Sequential as SequentialSampleOrdering
import app.schema.SampleOrderingCustom as UnknownSampleOrdering
import app.schema.Unordered as UnorderedSampleOrdering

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
        // For example, "Sequential" misses the case-sensitive match and becomes the wrapper
        // holding "Sequential".
        return when (enum) {
            "unordered" -> UnorderedSampleOrdering.INSTANCE
            "sequential" -> SequentialSampleOrdering.SEQUENTIAL
            else -> UnknownSampleOrdering(
                enum
            )
        }
    }

    /**
     * The primitive string kind tells the format to encode this as a plain string value.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.ProcessingOptions.SampleOrdering",
            PrimitiveKind.STRING)

    /**
     * Unlike the detail and texture map serializers, this one writes rawValue rather than value.
     */
    override fun serialize(encoder: Encoder, `value`: SampleOrdering) {
        encoder.encodeString(value.rawValue)
    }

    fun serializer(): KSerializer<SampleOrdering> = SampleOrdering.Companion
}
