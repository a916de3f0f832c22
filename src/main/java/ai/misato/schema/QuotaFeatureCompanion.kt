/*
 * Converts quota feature names to QuotaFeature objects and back. Unlike the other companions, it
 * has no fromValue: convert and deserialize each repeat the same test. Any new known feature must
 * therefore be added to both when blocks, or map conversion and decoding will disagree.
 */
package ai.misato.schema

import app.schema.MapConverter
import app.schema.PhotoCaptureQuotaFeature
import app.schema.QuotaFeature
import app.schema.QuotaFeatureValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

public object QuotaFeatureCompanion : KSerializer<QuotaFeature>, MapConverter {
    public override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.QuotaFeature", PrimitiveKind.STRING)

    public fun serializer(): KSerializer<QuotaFeature> = QuotaFeatureCompanion

    public override fun convert(map: Map<String, Any?>): QuotaFeature {
        val value = map as String
        return when {
            // String.equals is case-sensitive. Only the exact text "photoCapture" returns the
            // shared object, while "PhotoCapture" becomes QuotaFeatureValue("PhotoCapture").
            value.equals(other = "photoCapture") -> PhotoCaptureQuotaFeature.photoCapture
            else -> QuotaFeatureValue(value)
        }
    }

    public override fun deserialize(decoder: Decoder): QuotaFeature {
        val value = decoder.decodeString()
        return when {
            // Must stay identical to the test in convert above.
            value.equals(other = "photoCapture") -> PhotoCaptureQuotaFeature.photoCapture
            else -> QuotaFeatureValue(value)
        }
    }

    public override fun serialize(encoder: Encoder, `value`: QuotaFeature): Unit =
        encoder.encodeString(value.value)
}
