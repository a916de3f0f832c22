/*
 * Converts image-type strings to DeprecatedImageType variants and back for kotlinx serialization
 * and map conversion. Decoding passes through fromString, and encoding writes the variant's
 * rawValue as a string.
 */
package ai.misato.schema

import app.schema.DeprecatedImageType
import app.schema.DeprecatedImageTypeCustom
import app.schema.Jpg
import app.schema.MapConverter
import app.schema.Png
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeprecatedImageTypeCompanion : KSerializer<DeprecatedImageType>, MapConverter {
    public override fun convert(`value`: Map<String, Any?>): DeprecatedImageType =
    fromString((value as kotlin.String))

    /**
     * Only "jpg" and "png" map to singletons; any other text, such as "gif" or "JPG", is wrapped
     * in a new DeprecatedImageTypeCustom, so decoding never fails on an unknown type.
     */
    @JvmStatic
    public fun fromString(`value`: kotlin.String): DeprecatedImageType = when (value) {
        "jpg" -> Jpg.INSTANCE
        "png" -> Png.INSTANCE
        else -> DeprecatedImageTypeCustom(value)
    }

    public override fun deserialize(decoder: Decoder): DeprecatedImageType =
    fromString(decoder.decodeString())

    public override val descriptor: SerialDescriptor
        get() =
    PrimitiveSerialDescriptor("ai.misato.schema.DeprecatedImageType", PrimitiveKind.STRING)

    public override fun serialize(encoder: Encoder, `value`: DeprecatedImageType) {
        encoder.encodeString(value.rawValue)
    }

    public fun serializer(): KSerializer<DeprecatedImageType> = DeprecatedImageType.Companion
}
