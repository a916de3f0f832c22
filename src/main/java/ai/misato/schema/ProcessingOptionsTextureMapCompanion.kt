package ai.misato.schema

import types.AmbientOcclusionTextureMap
import types.DiffuseColorTextureMap
import types.DisplacementTextureMap
import types.NormalTextureMap
import types.RoughnessTextureMap
import types.TextureMap
import types.UnknownTextureMap

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class `ProcessingOptions$TextureMap$Companion` : KSerializer<TextureMap> {
    override fun deserialize(decoder: Decoder): TextureMap {
        val enum = decoder.decodeString()
        // "normal" here names a texture map. It is separate from the "normal" feature sensitivity
        // because each serializer keeps its own table. Unmatched text becomes UnknownTextureMap.
        return when (enum) {
            "diffuseColor" -> DiffuseColorTextureMap
            "roughness" -> RoughnessTextureMap
            "ambientOcclusion" -> AmbientOcclusionTextureMap
            "normal" -> NormalTextureMap
            "displacement" -> DisplacementTextureMap
            else -> UnknownTextureMap(
                enum = enum
            )
        }
    }

    /**
     * Encoded as a plain string through this primitive descriptor.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.ProcessingOptions.TextureMap",
            PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, `value`: TextureMap) {
        encoder.encodeString(value.enum)
    }

    fun serializer(): KSerializer<TextureMap> = TextureMap.Companion
}
