/*
 * Maps the feature sensitivity setting to and from a single string. "normal" and "high" become
 * fixed instances, anything else is wrapped with its raw text, and encoding writes the object's
 * value string.
 */
package ai.misato.schema

import app.schema.FeatureSensitivity
import app.schema.HighPriority as HighFeatureSensitivity
import app.schema.NormalFeatureSensitivity
import app.schema.FeatureSensitivityOther as UnknownFeatureSensitivity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class `ProcessingOptions$FeatureSensitivity$Companion` :
    KSerializer<FeatureSensitivity> {
    override fun deserialize(decoder: Decoder): FeatureSensitivity {
        val enum = decoder.decodeString()
        // Comparison is exact, so "HIGH" decodes to the wrapper holding "HIGH", not to the high
        // instance.
        return when (enum) {
            "normal" -> NormalFeatureSensitivity.normal
            "high" -> HighFeatureSensitivity.HIGH
            else -> UnknownFeatureSensitivity(
                enum
            )
        }
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.ProcessingOptions.FeatureSensitivity",
            PrimitiveKind.STRING)

    /**
     * Writes value.value unchanged, with no check that it is one of the known tokens.
     */
    override fun serialize(encoder: Encoder,
        `value`: FeatureSensitivity) {
        encoder.encodeString(value.value)
    }

    fun serializer(): KSerializer<FeatureSensitivity> = FeatureSensitivity.Companion
}
