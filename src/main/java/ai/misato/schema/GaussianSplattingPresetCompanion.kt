/*
 * Translates Gaussian splatting quality preset names to GaussianSplattingPreset values and back,
 * for kotlinx string serialization and MapConverter lookups. Four known names map to fixed
 * instances, and every other name is kept as a custom preset, so decoding does not fail on new
 * presets.
 */
package ai.misato.schema

import app.schema.CustomGaussianSplattingPreset
import app.schema.CustomQuality
import app.schema.FastQuality
import app.schema.GaussianSplattingPreset
import app.schema.HighQuality
import app.schema.MapConverter
import app.schema.MediumQuality
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

class GaussianSplattingPresetCompanion : KSerializer<GaussianSplattingPreset>, MapConverter {
    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    /**
     * The literal "custom" maps to the fixed CustomQuality.CUSTOM, which is not the same as
     * CustomGaussianSplattingPreset. Only a string outside the four listed names, such as "ultra",
     * ends up in the latter, with its text kept.
     */
    fun fromValue(value: String): GaussianSplattingPreset = when (value) {
        "custom" -> CustomQuality.CUSTOM
        "medium" -> MediumQuality.MEDIUM
        "fast" -> FastQuality.FAST
        "high" -> HighQuality.HIGH
        else -> CustomGaussianSplattingPreset(value)
    }
    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.GaussianSplattingPreset", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): GaussianSplattingPreset = fromValue(decoder.decodeString())
    /**
     * The value property is written as is, so a later read maps it back through the same when
     * expression.
     */
    override fun serialize(encoder: Encoder, value: GaussianSplattingPreset) { encoder.encodeString(value.value) }
}
