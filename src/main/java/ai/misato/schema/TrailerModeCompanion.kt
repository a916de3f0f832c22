package ai.misato.schema

import app.schema.CustomCameraMode
import app.schema.MapConverter
import app.schema.OrbitCameraMode
import schema.TrailerMode
import app.schema.TrailerModeOther
import app.schema.TrailerModePath
import serialization.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for TrailerMode that writes and reads a single string. Strings other than the three
 * known ones still decode, into TrailerModeOther carrying the raw text.
 */
public object `TrailerMode$Companion` : KSerializer<TrailerMode>, MapConverter {
    /**
     * Matching is exact and case-sensitive, so "Orbit" becomes TrailerModeOther("Orbit") rather
     * than OrbitCameraMode.
     */
    public fun fromValue(value: String): TrailerMode = when (value) {
        "custom" -> CustomCameraMode
        "orbit" -> OrbitCameraMode
        "path" -> TrailerModePath
        else -> TrailerModeOther(value)
    }

    /**
     * The argument is cast straight to String, so a real Map passed here throws
     * ClassCastException.
     */
    override fun convert(map: Map<*, *>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): TrailerMode = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor
        get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.TrailerMode")

    override fun serialize(
        encoder: Encoder,
        `value`: TrailerMode,
    ): Unit = encoder.encodeString(`value`.rawValue)

    /**
     * Get the serializer for [TrailerMode].
     */
    public fun serializer(): KSerializer<TrailerMode> = TrailerMode.Companion
}
