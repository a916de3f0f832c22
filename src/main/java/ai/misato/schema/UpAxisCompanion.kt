/*
 * Reads and writes UpAxis values as bare strings for kotlinx.serialization: deserialize decodes
 * one string and passes it to fromValue, and serialize emits the axis's value property.
 */
package ai.misato.schema

import app.schema.CustomUpAxis
import app.schema.MapConverter
import app.schema.NegativeYAxis
import app.schema.UpAxis
import app.schema.YAxis
import app.schema.ZAxis
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object `UpAxis$Companion` : KSerializer<UpAxis>, MapConverter {
    /**
     * Matching is exact and case-sensitive, so "yAxis" yields the shared YAxis.Y_AXIS but "YAxis"
     * or "xAxis" becomes a new CustomUpAxis carrying that text; unknown axes survive decoding
     * instead of failing.
     */
    public fun fromValue(value: String): UpAxis = when (value) {
        "negYAxis" -> NegativeYAxis.NEG_Y_AXIS
        "yAxis" -> YAxis.Y_AXIS
        "zAxis" -> ZAxis.Z_AXIS
        else -> CustomUpAxis(value)
    }

    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    override fun deserialize(decoder: Decoder): UpAxis = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.UpAxis", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        `value`: UpAxis,
    ): Unit = encoder.encodeString(`value`.value)

    /**
     * Get the serializer for [UpAxis].
     */
    public fun serializer(): KSerializer<UpAxis> = UpAxis.Companion
}
