/*
 * Converts skybox shapes between strings and SkyboxType values for kotlinx.serialization;
 * deserialize reads a string into fromValue and serialize writes the value's value string.
 */
package ai.misato.schema

import app.schema.CapsuleShape
import app.schema.MapConverter
import app.schema.ShapeOther
import app.schema.SkyboxType
import app.schema.SphereShape
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object SkyboxTypeCompanion : KSerializer<SkyboxType>, MapConverter {
    /**
     * Only the exact strings "capsule" and "sphere" map to the shared shape constants; anything
     * else, such as "cube", is wrapped in ShapeOther so decoding does not fail on an unlisted
     * shape.
     */
    fun fromValue(value: String): SkyboxType {
        return when (value) {
            "capsule" -> CapsuleShape.capsule
            "sphere" -> SphereShape.sphere
            else -> ShapeOther(value)
        }
    }

    fun serializer(): KSerializer<SkyboxType> = SkyboxType.Companion

    override fun convert(map: Map<String, Any?>): SkyboxType = fromValue(map as String)

    override fun deserialize(decoder: Decoder): SkyboxType = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.SkyboxType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SkyboxType) {
        encoder.encodeString(value.value)
    }
}
