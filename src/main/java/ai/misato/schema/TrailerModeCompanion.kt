/*
 * Turns trailer-mode strings into TrailerMode objects and back for kotlinx.serialization, treating
 * each value as a single bare string. deserialize reads that string and hands it to fromValue, and
 * serialize writes the instance's rawValue, so both directions go through the same text form.
 */
package ai.misato.schema

import app.schema.CustomCameraMode
import app.schema.MapConverter
import app.schema.OrbitCameraMode
import app.schema.TrailerMode
import app.schema.TrailerModeOther
import app.schema.TrailerModePath
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `TrailerMode$Companion` : KSerializer<TrailerMode>, MapConverter {
    /**
     * Matches the exact, case-sensitive text: "orbit" gives the shared OrbitCameraMode.INSTANCE,
     * while "Orbit" or any other unlisted string is kept inside a new TrailerModeOther rather than
     * rejected.
     */
    public fun fromValue(value: String): TrailerMode = when (value) {
        "custom" -> CustomCameraMode.INSTANCE
        "orbit" -> OrbitCameraMode.INSTANCE
        "path" -> TrailerModePath.path
        else -> TrailerModeOther(value)
    }

    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): TrailerMode = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.TrailerMode", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        `value`: TrailerMode,
    ): Unit = encoder.encodeString(`value`.rawValue)

    /**
     * Get the serializer for [TrailerMode].
     */
    public fun serializer(): KSerializer<TrailerMode> = TrailerMode.Companion
}
