/*
 * Serializes texture map kinds as plain strings. Decoding turns five known tokens into fixed
 * instances and wraps any other string with its text, so unknown kinds survive decoding. Encoding
 * writes the object's value property.
 */
package ai.misato.schema

import app.schema.AmbientOcclusionMap as AmbientOcclusionTextureMap
import app.schema.DiffuseColorMap as DiffuseColorTextureMap
import app.schema.TextureMapDisplacement as DisplacementTextureMap
import app.schema.TextureMapNormal as NormalTextureMap
import app.schema.TextureMapRoughness as RoughnessTextureMap
import app.schema.TextureMap
import app.schema.TextureMapCustom as UnknownTextureMap

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class `ProcessingOptions$TextureMap$Companion` : KSerializer<TextureMap> {
    override fun deserialize(decoder: Decoder): TextureMap {
        val enum = decoder.decodeString()
        // Matching is exact and case-sensitive: "normal" picks the normal-map instance, while
        // "Normal" becomes the wrapper holding "Normal".
        return when (enum) {
            "diffuseColor" -> DiffuseColorTextureMap.diffuseColor
            "roughness" -> RoughnessTextureMap.roughness
            "ambientOcclusion" -> AmbientOcclusionTextureMap.ambientOcclusion
            "normal" -> NormalTextureMap.normal
            "displacement" -> DisplacementTextureMap.displacement
            else -> UnknownTextureMap(
                enum
            )
        }
    }

    /**
     * Declared as a primitive string, so the format expects a bare string, not a structured
     * object.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.ProcessingOptions.TextureMap",
            PrimitiveKind.STRING)

    /**
     * Writes value.value as-is, and nothing ties it to the tokens accepted in deserialize.
     */
    override fun serialize(encoder: Encoder, `value`: TextureMap) {
        encoder.encodeString(value.value)
    }

    fun serializer(): KSerializer<TextureMap> = TextureMap.Companion
}
