/*
 * Converts length display unit names to LinearDisplayUnits values and back, treating them as
 * primitive strings. Both deserialize and convert look the name up in fromValue, and serialize
 * writes the unit's value property. A known unit therefore survives a round trip as long as that
 * property holds the same name.
 */
package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.schema.DistanceUnitOther
import app.schema.LengthCentimeters
import app.schema.LengthDecimalFeet
import app.schema.LengthFeet
import app.schema.LengthInches
import app.schema.LinearDisplayUnits as LinearUnit
import app.schema.MapConverter
import app.schema.MetersUnit
import app.schema.MillimetersUnit
import app.schema.WholeFeetAndInchesUnit
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object LinearDisplayUnitsCompanion : KSerializer<LinearUnit>, MapConverter {

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.LinearDisplayUnits", PrimitiveKind.STRING)

    /**
     * Seven names are recognized, matched exactly and case-sensitively. "decimalFeet" gives
     * LengthDecimalFeet.decimalFeet, but "Meters" or "cm" become DistanceUnitOther with that text,
     * so decoding never fails on an unknown unit.
     */
    fun fromValue(value: String): LinearUnit =
		when (value) {
			"centimeters" -> LengthCentimeters.centimeters
			"decimalFeet" -> LengthDecimalFeet.decimalFeet
			"feet" -> LengthFeet.feet
			"inches" -> LengthInches.inches
			"meters" -> MetersUnit.METERS
			"millimeters" -> MillimetersUnit.MILLIMETERS
			"wholeFeetAndInches" -> WholeFeetAndInchesUnit.WHOLE_FEET_AND_INCHES
			else -> DistanceUnitOther(value)
		}

    override fun convert(data: Map<String, Any?>): Any? = fromValue(data as String)
    override fun deserialize(decoder: Decoder): LinearUnit = fromValue(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: LinearUnit) {
        encoder.encodeString(value.value)
    }

    fun serializer(): KSerializer<LinearUnit> = this
}
