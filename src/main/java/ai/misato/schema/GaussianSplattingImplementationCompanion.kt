/*
 * Converts a Gaussian splatting implementation name between its string form and
 * GaussianSplattingImplementation, acting as a string-kind kotlinx serializer and as a
 * MapConverter. Decoding always goes through fromValue, so names it does not list are kept as an
 * Other value instead of failing.
 */
package ai.misato.schema

import app.schema.GaussianSplattingImplementation
import app.schema.GaussianSplattingImplementationOther
import app.schema.MapConverter
import app.schema.NerfstudioFormat
import app.schema.RadianceFormat
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

class GaussianSplattingImplementationCompanion : KSerializer<GaussianSplattingImplementation>, MapConverter {
    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    /**
     * "radiance" and "nerfstudio" resolve to shared instances. Any other name, such as "gsplat",
     * is wrapped in GaussianSplattingImplementationOther, so a new name never breaks decoding.
     */
    fun fromValue(value: String): GaussianSplattingImplementation = when (value) {
        "radiance" -> RadianceFormat.radiance
        "nerfstudio" -> NerfstudioFormat.nerfstudio
        else -> GaussianSplattingImplementationOther(value)
    }
    /**
     * The primitive STRING kind makes formats treat this type as a bare string, not an object.
     */
    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.GaussianSplattingImplementation", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): GaussianSplattingImplementation = fromValue(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: GaussianSplattingImplementation) { encoder.encodeString(value.value) }
}
