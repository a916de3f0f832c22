package ai.misato.schema

import app.*
import app.schema.MapConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import util.SerialDescriptorFactory

/** Area display units */
@Serializable(with = AreaDisplayUnits.Companion::class)
public abstract class AreaDisplayUnits(
    override val value: String
) : ValueHolder {

    public companion object : KSerializer<AreaDisplayUnits>, MapConverter {
        /**
         * Known strings map to shared singletons. Any other string, including an empty one,
         * becomes an AreaDisplayUnitsCustom that keeps the raw text, so values newer than this
         * list still decode.
         */
        public fun fromValue(v: String): AreaDisplayUnits {
            return when(v) {
                "squareFeet" -> AreaDisplayUnitsSquareFeet
                "squareMeters" -> AreaDisplayUnitsSquareMeters
                "squareMillimeters" -> AreaDisplayUnitsSquareMillimeters
                
                else -> AreaDisplayUnitsCustom(v)
            }
        }

        public override fun convert(v: kotlin.collections.Map<String, Any>): AreaDisplayUnits {
            return fromValue(v as String)
        }

        public override fun deserialize(decoder: Decoder): AreaDisplayUnits {
            return fromValue(decoder.decodeString())
        }
        
        public override val descriptor: SerialDescriptor
            get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.AreaDisplayUnits")

        
        /**
         * Writes the stored string rather than a fixed name, so a custom value is written back
         * exactly as it was read.
         */
        public override fun serialize(encoder: Encoder, value: AreaDisplayUnits) {
            encoder.encodeString(value.value)
        }
    }
}
