package ai.misato.schema

import app.schema.CapsuleShape
import app.schema.MapConverter
import app.schema.ShapeOther
import model.SkyboxType
import app.schema.SphereShape
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import descriptors.SerialDescriptorFactory

/**
 * Skybox shape strings; unknown shapes are kept as ShapeOther instead of failing.
 */
object SkyboxTypeCompanion : KSerializer<SkyboxType>, MapConverter<Map<String, Any?>, SkyboxType> {
    fun fromValue(value: String): SkyboxType {
        return when (value) {
            "capsule" -> CapsuleShape.SkyboxType
            "sphere" -> SphereShape.SkyboxType
            else -> ShapeOther(value)
        }
    }

    fun serializer(): KSerializer<SkyboxType> = SkyboxType.Companion

    /**
     * The argument must be a String at runtime; the map type is only declared.
     */
    override fun convert(map: Map<String, Any?>): SkyboxType = fromValue(map as String)

    override fun deserialize(decoder: Decoder): SkyboxType = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.SkyboxType")

    override fun serialize(encoder: Encoder, value: SkyboxType) {
        // Writes the stored string back so custom shapes round-trip.
        encoder.encodeString(value.value)
    }
}
