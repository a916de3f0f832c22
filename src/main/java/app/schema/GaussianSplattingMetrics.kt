/*
 * Holds quality scores for a Gaussian splatting run (PSNR, SSIM and LPIPS, each with a spread
 * value), plus a step count, a splat count and the training duration. Every field is nullable, so
 * a partial result can be stored. toDictionary builds an ordered map by hand and leaves out null
 * fields. toMap and fromMap instead convert through ValueEncoder and FirebaseDecoder using the
 * generated serializer. A separate descriptor lists the same nine fields and marks each one
 * optional.
 */
package app.schema

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class GaussianSplattingMetrics(
    val psnr: Float?,
    val psnrStd: Float?,
    val ssim: Float?,
    val ssimStd: Float?,
    val lpips: Float?,
    val lpipsStd: Float?,
    val steps: Int?,
    val splatCount: Int?,
    val trainDuration: Float?
) {
    /**
     * Copies only the non-null fields, in declaration order, because LinkedHashMap keeps insertion
     * order. For example, with only psnr = 30.1 and steps = 7000 set, the result is {psnr=30.1,
     * steps=7000}; metrics that are all null give an empty map.
     */
    fun toDictionary(): LinkedHashMap<String, Any> {
        val dictionary = LinkedHashMap<String, Any>()
        if (psnr != null) {
            dictionary["psnr"] = psnr
        }
        if (psnrStd != null) {
            dictionary["psnrStd"] = psnrStd
        }
        if (ssim != null) {
            dictionary["ssim"] = ssim
        }
        if (ssimStd != null) {
            dictionary["ssimStd"] = ssimStd
        }
        if (lpips != null) {
            dictionary["lpips"] = lpips
        }
        if (lpipsStd != null) {
            dictionary["lpipsStd"] = lpipsStd
        }
        if (steps != null) {
            dictionary["steps"] = steps
        }
        if (splatCount != null) {
            dictionary["splatCount"] = splatCount
        }
        if (trainDuration != null) {
            dictionary["trainDuration"] = trainDuration
        }
        return dictionary
    }

    /**
     * The cast is unchecked because the encoder exposes an untyped value, so it only succeeds if
     * encoding this class yields a map.
     */
    @Suppress("UNCHECKED_CAST")
    fun toMap(): Map<String, Any?> = ValueEncoder(null).also { it.encodeSerializableValue(serializer(), this) }.value as Map<String, Any?>

    companion object {

        // Decodes a map, such as one produced by toMap, back through the generated serializer;
        // FirebaseDecoder decides how missing or mistyped keys are handled.
        fun fromMap(map: Map<String, Any?>): GaussianSplattingMetrics = FirebaseDecoder(map).decodeSerializableValue(serializer())

        @JvmField
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.GaussianSplattingMetrics") {
                // Element names and order follow the constructor, and every element is optional to
                // mirror the nullable properties.
                element<Float>("psnr", isOptional = true)
                element<Float>("psnrStd", isOptional = true)
                element<Float>("ssim", isOptional = true)
                element<Float>("ssimStd", isOptional = true)
                element<Float>("lpips", isOptional = true)
                element<Float>("lpipsStd", isOptional = true)
                element<Int>("steps", isOptional = true)
                element<Int>("splatCount", isOptional = true)
                element<Float>("trainDuration", isOptional = true)
            }
    }
}
