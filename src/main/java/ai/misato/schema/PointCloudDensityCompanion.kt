/*
 * Converts point cloud density strings to PointCloudDensity objects and back, in the same shape as
 * the other schema companions here. fromValue is the single decoding path for deserialize and
 * convert. "high", "low" and "medium" map to shared instances, and any other text, including
 * differently cased text such as "High", becomes a PointCloudDensityOther holding that text.
 */
package ai.misato.schema

import app.schema.MapConverter
import app.schema.PointCloudDensity
import app.schema.PointCloudDensityHigh
import app.schema.PointCloudDensityLow
import app.schema.PointCloudDensityMedium
import app.schema.PointCloudDensityOther
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

public object PointCloudDensityCompanion : KSerializer<PointCloudDensity>, MapConverter {
    public override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.PointCloudDensity", PrimitiveKind.STRING)

    /**
     * Matches are exact, so branch order does not matter. For example, "medium" returns
     * PointCloudDensityMedium.instance, while "ultra" yields PointCloudDensityOther("ultra").
     */
    public fun fromValue(value: String): PointCloudDensity =
        when (value) {
            "high" -> PointCloudDensityHigh.instance
            "low" -> PointCloudDensityLow.instance
            "medium" -> PointCloudDensityMedium.instance
            else -> PointCloudDensityOther(value)
        }

    public fun serializer(): KSerializer<PointCloudDensity> = PointCloudDensityCompanion

    public override fun convert(map: Map<String, Any?>): PointCloudDensity = fromValue(map as String)

    public override fun deserialize(decoder: Decoder): PointCloudDensity = fromValue(decoder.decodeString())

    public override fun serialize(encoder: Encoder, `value`: PointCloudDensity): Unit =
        encoder.encodeString(value.value)
}
