/*
 * Converts Stripe period units between strings and values of the type imported here as
 * StripePeriodUnit, for kotlinx.serialization. deserialize decodes a string into fromValue and
 * serialize writes the value's value string.
 */
package ai.misato.schema

import app.schema.DayUnit
import app.schema.MapConverter
import app.schema.MonthPeriod
import app.schema.PeriodValue
import app.schema.QuantityValue as StripePeriodUnit
import app.schema.WeekPeriod
import app.schema.YearPeriod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object StripePeriodUnitCompanion : KSerializer<StripePeriodUnit>, MapConverter {
    /**
     * "day", "week", "month" and "year" map to shared constants; any other unit, for instance
     * "quarter", becomes a PeriodValue holding the text.
     */
    fun fromValue(value: String): StripePeriodUnit {
        return when (value) {
            "day" -> DayUnit.DAY
            "week" -> WeekPeriod.week
            "year" -> YearPeriod.year
            "month" -> MonthPeriod.month
            else -> PeriodValue(value)
        }
    }

    /**
     * StripePeriodUnit is an import alias here, so this returns the companion of the aliased
     * schema type.
     */
    fun serializer(): KSerializer<StripePeriodUnit> = StripePeriodUnit.Companion

    override fun convert(map: Map<String, Any?>): StripePeriodUnit = fromValue(map as String)

    override fun deserialize(decoder: Decoder): StripePeriodUnit = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.StripePeriodUnit", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: StripePeriodUnit) {
        encoder.encodeString(value.value)
    }
}
