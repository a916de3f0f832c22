/*
 * Converts texture dimension settings between strings and typed objects. Four known tokens, "oneK"
 * through "eightK", map to fixed instances, and others are wrapped with their text. Encoding
 * writes rawValue, so the written string comes from the object, not from the branch table here.
 */
package ai.misato.schema

import app.schema.EightK as EightKTextureDimension
import app.schema.FourK as FourKTextureDimension
import app.schema.OneK as OneKTextureDimension
import app.schema.TextureDimension
import app.schema.TextureDimensionTwoK as TwoKTextureDimension
import app.schema.TextureDimensionOther as UnknownTextureDimension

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
        // Tokens are matched exactly, so "4k" or "FourK" land in the else branch and are wrapped
        // rather than rejected.
        return when (enum) {
            "oneK" -> OneKTextureDimension.INSTANCE
            "twoK" -> TwoKTextureDimension.twoK
            "fourK" -> FourKTextureDimension.INSTANCE
            "eightK" -> EightKTextureDimension.INSTANCE
            else -> UnknownTextureDimension(
                enum
            )
        }
    }

    /**
     * The serial name identifies this type in descriptors, and the string kind means a bare string
     * on the wire.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.ProcessingOptions.TextureDimension",
            PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, `value`: TextureDimension) {
        encoder.encodeString(value.rawValue)
    }

    fun serializer(): KSerializer<TextureDimension> = TextureDimension.Companion
}
