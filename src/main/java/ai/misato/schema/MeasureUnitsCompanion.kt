/*
 * Serializes MeasureUnits as a bare string and maps it back, so an unrecognized unit is kept
 * rather than rejected.
 */
package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ai.misato.schema.MeasureUnits
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

public object MeasureUnitsCompanion : KSerializer<MeasureUnits> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.MeasureUnits", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, `value`: MeasureUnits): Unit = encoder.encodeString(value.value)

    override fun deserialize(decoder: Decoder): MeasureUnits {
        val `value` = decoder.decodeString()
        // Matching is exact and case-sensitive, so "Metric" becomes OtherMeasureUnits("Metric")
        // rather than MeasureUnits.Metric; any other string, empty included, is wrapped the same
        // way.
        return when (value) {
            "imperial" -> MeasureUnits.Imperial
            "metric" -> MeasureUnits.Metric
            else -> MeasureUnits.OtherMeasureUnits(value)
        }
    }
}
