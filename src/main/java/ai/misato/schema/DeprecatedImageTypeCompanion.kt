package ai.misato.schema

import app.schema.DeprecatedImageType
import app.schema.DeprecatedImageTypeCustom
import app.schema.Jpg
import app.schema.MapConverter
import app.schema.Png
import app.utils.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeprecatedImageTypeCompanion : KSerializer<DeprecatedImageType>, MapConverter<DeprecatedImageType> {
    public override fun convert(`value`: kotlin.collections.Map<*, *>): DeprecatedImageType =
    fromString((value as kotlin.String))

    /**
     * Only the exact lowercase strings "jpg" and "png" match. Anything else, such as "JPG" or an
     * empty string, is wrapped in DeprecatedImageTypeCustom so unknown values survive decoding.
     */
    @JvmStatic
    public fun fromString(`value`: kotlin.String): DeprecatedImageType = when (value) {
        "jpg" -> Jpg
        "png" -> Png
        else -> DeprecatedImageTypeCustom(value)
    }

    public override fun deserialize(decoder: Decoder): DeprecatedImageType =
    fromString(decoder.decodeString())

    public override val descriptor: SerialDescriptor
        get() =
    SerialDescriptorFactory.findSerializerByName("ai.misato.schema.DeprecatedImageType")

    /**
     * Writes the raw string back, keeping custom values intact.
     */
    public override fun serialize(encoder: Encoder, `value`: DeprecatedImageType) {
        encoder.encodeString(value.value)
    }

    public fun serializer(): KSerializer<DeprecatedImageType> = DeprecatedImageType.Companion
}
