/*
 * Carries five optional inpainting settings: an image size, an inference step count, a ratio and
 * two text prompts. The companion serializer writes only the non-null ones, and decoding accepts
 * any subset. An empty structure therefore decodes to an instance with every field null, and such
 * an instance encodes back to an empty structure. Equality and hashing cover all five fields.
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

/**
 * Every constructor parameter is nullable and has no default, so callers must pass all five
 * explicitly and use null for any setting left unset.
 */
@Serializable(with = PanoramaInpaintOptions.Companion::class)
public class PanoramaInpaintOptions(
    public val inpaintImageSize: Int?,
    public val numInferenceSteps: Int?,
    public val tomesdRatio: Double?,
    public val skyPrompt: String?,
    public val groundPrompt: String?
) {
    public companion object : KSerializer<PanoramaInpaintOptions> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.PanoramaInpaintOptions") {
                // All five elements are optional, which is why deserialize never throws for a
                // missing field, only for an unknown index.
                element("inpaintImageSize", Int.serializer().descriptor, isOptional = true)
                element("numInferenceSteps", Int.serializer().descriptor, isOptional = true)
                element("tomesdRatio", Double.serializer().descriptor, isOptional = true)
                element("skyPrompt", String.serializer().descriptor, isOptional = true)
                element("groundPrompt", String.serializer().descriptor, isOptional = true)
            }

        override fun serialize(encoder: Encoder, value: PanoramaInpaintOptions) {
            encoder.encodeStructure(descriptor) {
                // The index numbers are positions in this descriptor, 0 to 4, not the indices the
                // same names have in PanoramaInpaintJob.
                value.inpaintImageSize?.let { encodeIntElement(descriptor, 0, it) }
                value.numInferenceSteps?.let { encodeIntElement(descriptor, 1, it) }
                value.tomesdRatio?.let { encodeDoubleElement(descriptor, 2, it) }
                value.skyPrompt?.let { encodeStringElement(descriptor, 3, it) }
                value.groundPrompt?.let { encodeStringElement(descriptor, 4, it) }
            }
        }

        override fun deserialize(decoder: Decoder): PanoramaInpaintOptions =
            decoder.decodeStructure(descriptor) {
                var inpaintImageSize: Int? = null
                var numInferenceSteps: Int? = null
                var tomesdRatio: Double? = null
                var skyPrompt: String? = null
                var groundPrompt: String? = null
                // Fields may arrive in any order; a repeated element overwrites the earlier value,
                // and DECODE_DONE ends the loop.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> inpaintImageSize = decodeIntElement(descriptor, 0)
                        1 -> numInferenceSteps = decodeIntElement(descriptor, 1)
                        2 -> tomesdRatio = decodeDoubleElement(descriptor, 2)
                        3 -> skyPrompt = decodeStringElement(descriptor, 3)
                        4 -> groundPrompt = decodeStringElement(descriptor, 4)
                        else -> throw SerializationException("Unexpected element index $index")
                    }
                }
                // No null checks are needed because every field is optional, so the locals go
                // straight into the constructor in declaration order.
                PanoramaInpaintOptions(inpaintImageSize, numInferenceSteps, tomesdRatio, skyPrompt, groundPrompt)
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanoramaInpaintOptions) return false

        // All five fields are nullable and compared with !=, so two instances with every field
        // null are equal.
        if (inpaintImageSize != other.inpaintImageSize) return false
        if (numInferenceSteps != other.numInferenceSteps) return false
        if (tomesdRatio != other.tomesdRatio) return false
        if (skyPrompt != other.skyPrompt) return false
        if (groundPrompt != other.groundPrompt) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from inpaintImageSize or 0 and folds in the rest with factor 31. An all-null
        // instance hashes to 0, and one with only inpaintImageSize 512 hashes to 512 * 31^4 =
        // 472842752, which still fits in an Int.
        var result = inpaintImageSize?.hashCode() ?: 0
        result = 31 * result + (numInferenceSteps?.hashCode() ?: 0)
        result = 31 * result + (tomesdRatio?.hashCode() ?: 0)
        result = 31 * result + (skyPrompt?.hashCode() ?: 0)
        result = 31 * result + (groundPrompt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PanoramaInpaintOptions(inpaintImageSize=$inpaintImageSize, numInferenceSteps=$numInferenceSteps, tomesdRatio=$tomesdRatio, skyPrompt=$skyPrompt, groundPrompt=$groundPrompt)"
    }
}
