/*
 * Turns area-unit strings into AreaDisplayUnits values and back for kotlinx.serialization.
 * Decoding reads a plain string and passes it to fromValue. That method returns a shared instance
 * for the three recognized names and wraps any other text in AreaDisplayUnitsCustom. Encoding
 * writes the instance's value string.
 */
package ai.misato.schema

import app.schema.AreaSquareMeters
import app.schema.AreaSquareMillimeters
import app.schema.SquareFeetUnit
import app.schema.AreaDisplayUnitsCustom

import app.schema.AreaDisplayUnits
import app.schema.MapConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

/** Area display units */

public object `AreaDisplayUnits$Companion` : KSerializer<AreaDisplayUnits>, MapConverter {
        /**
         * Matching is exact and case-sensitive. "squareMeters" yields
         * AreaSquareMeters.squareMeters, while "SquareMeters" or "square_meters" falls to the else
         * branch, so an unknown unit never throws.
         */
        public fun fromValue(v: String): AreaDisplayUnits {
            return when(v) {
                "squareFeet" -> SquareFeetUnit.squareFeet
                "squareMeters" -> AreaSquareMeters.squareMeters
                "squareMillimeters" -> AreaSquareMillimeters.squareMillimeters
                
                else -> AreaDisplayUnitsCustom(v)
            }
        }

        public override fun convert(v: Map<String, Any?>): AreaDisplayUnits {
            return fromValue(v as String)
        }

        public override fun deserialize(decoder: Decoder): AreaDisplayUnits {
            return fromValue(decoder.decodeString())
        }
        
        /**
         * This is a getter, so each access builds a new descriptor of kind STRING.
         */
        public override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("ai.misato.schema.AreaDisplayUnits", PrimitiveKind.STRING)

        
        public override fun serialize(encoder: Encoder, value: AreaDisplayUnits) {
            encoder.encodeString(value.value)
        }
    }
