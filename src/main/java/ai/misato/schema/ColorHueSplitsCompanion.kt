/*
 * Maps integer codes to ColorHueSplits variants and back, acting both as the kotlinx serializer
 * and as a MapConverter. Decoding reads an Int and hands it to fromInt, and encoding writes the
 * variant's value field as an Int.
 */
package ai.misato.schema

import app.schema.ColorHueSplits
import app.schema.ColorHueSplitValue
import app.schema.Complementary
import app.schema.MapConverter
import app.schema.Monochromatic
import app.schema.Triadic
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorHueSplitsCompanion : KSerializer<ColorHueSplits>, MapConverter {
    public override fun convert(`value`: Map<String, Any?>): ColorHueSplits =
    fromInt((value as kotlin.Number).toInt())

    /**
     * Codes 1, 2 and 3 yield shared singleton instances; every other Int, including 0 and
     * negatives, is kept in a new ColorHueSplitValue, so no code is rejected. For example, 3 gives
     * Triadic.INSTANCE and 7 gives ColorHueSplitValue(7).
     */
    @JvmStatic
    public fun fromInt(`value`: kotlin.Int): ColorHueSplits = when (value) {
        1 -> Monochromatic.INSTANCE
        2 -> Complementary.INSTANCE
        3 -> Triadic.INSTANCE
        else -> ColorHueSplitValue(value)
    }

    public override fun deserialize(decoder: Decoder): ColorHueSplits =
    fromInt(decoder.decodeInt())

    public override val descriptor: SerialDescriptor
        get() =
    PrimitiveSerialDescriptor("ai.misato.schema.ColorHueSplits", PrimitiveKind.STRING)

    public override fun serialize(encoder: Encoder, `value`: ColorHueSplits) {
        encoder.encodeInt(value.value)
    }

    public fun serializer(): KSerializer<ColorHueSplits> = ColorHueSplits.Companion
}
