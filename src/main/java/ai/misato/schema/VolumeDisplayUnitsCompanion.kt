/*
 * Converts volume display unit strings to VolumeDisplayUnits objects and back for
 * kotlinx.serialization, using a single string as the encoded form. Decoding sends the text
 * through fromValue, and encoding writes the value property.
 */
package ai.misato.schema

import app.schema.CubicMeters
import app.schema.CubicMillimeters
import app.schema.MapConverter
import app.schema.VolumeDisplayUnits
import app.schema.VolumeDisplayUnitsCustom
import app.schema.VolumeUnitCubicFeet
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `VolumeDisplayUnits$Companion` : KSerializer<VolumeDisplayUnits>, MapConverter {
    /**
     * Exact, case-sensitive keys: "cubicMeters" gives CubicMeters.INSTANCE, while "liters" or
     * "CubicMeters" becomes a new VolumeDisplayUnitsCustom holding that text, so unlisted units
     * decode without error.
     */
    public fun fromValue(value: String): VolumeDisplayUnits = when (value) {
        "cubicFeet" -> VolumeUnitCubicFeet.instance
        "cubicMeters" -> CubicMeters.INSTANCE
        "cubicMillimeters" -> CubicMillimeters.INSTANCE
        else -> VolumeDisplayUnitsCustom(value)
    }

    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): VolumeDisplayUnits = fromValue(decoder.decodeString())

    /**
     * Declares the string shape that serialize writes, e.g. JSON "cubicFeet".
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.VolumeDisplayUnits", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        `value`: VolumeDisplayUnits,
    ): Unit = encoder.encodeString(`value`.value)

    /**
     * Get the serializer for [VolumeDisplayUnits].
     */
    public fun serializer(): KSerializer<VolumeDisplayUnits> = VolumeDisplayUnits.Companion
}
