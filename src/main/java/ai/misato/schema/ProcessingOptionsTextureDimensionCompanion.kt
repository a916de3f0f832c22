package ai.misato.schema

import types.EightKTextureDimension
import types.FourKTextureDimension
import types.OneKTextureDimension
import types.TextureDimension
import types.TwoKTextureDimension
import types.UnknownTextureDimension

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class `ProcessingOptions$TextureDimension$Companion` :
    KSerializer<TextureDimension> {
    override fun deserialize(decoder: Decoder): TextureDimension {
        val enum = decoder.decodeString()
        // The tokens are camelCase names, not pixel counts. "1024" or "4k" decodes as
        // UnknownTextureDimension carrying that text.
        return when (enum) {
            "oneK" -> OneKTextureDimension
            "twoK" -> TwoKTextureDimension
            "fourK" -> FourKTextureDimension
            "eightK" -> EightKTextureDimension
            else -> UnknownTextureDimension(
                enum = enum
            )
        }
    }

    /**
     * A string primitive descriptor, so the value is written as a single string.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.ProcessingOptions.TextureDimension",
            PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, `value`: TextureDimension) {
        encoder.encodeString(value.enum)
    }

    fun serializer(): KSerializer<TextureDimension> = TextureDimension.Companion
}
