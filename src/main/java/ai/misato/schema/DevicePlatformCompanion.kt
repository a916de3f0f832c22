/*
 * Maps device-platform strings onto DevicePlatform variants for kotlinx serialization and map
 * conversion. Deserialize decodes a string and defers to fromString, and serialize writes back the
 * variant's rawValue.
 */
package ai.misato.schema

import app.schema.Android
import app.schema.DevicePlatform
import app.schema.DevicePlatformIos
import app.schema.DevicePlatformOther
import app.schema.DevicePlatformWeb
import app.schema.MapConverter
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DevicePlatformCompanion : KSerializer<DevicePlatform>, MapConverter {
    public override fun convert(`value`: Map<String, Any?>): DevicePlatform =
    fromString((value as kotlin.String))

    /**
     * The three known keys "ios", "android" and "web" return shared instances; anything else, for
     * instance "windows" or an empty string, is kept as a new DevicePlatformOther carrying the
     * original text, so no platform string is refused.
     */
    @JvmStatic
    public fun fromString(`value`: kotlin.String): DevicePlatform = when (value) {
        "ios" -> DevicePlatformIos.ios
        "android" -> Android.INSTANCE
        "web" -> DevicePlatformWeb.web
        else -> DevicePlatformOther(value)
    }

    public override fun deserialize(decoder: Decoder): DevicePlatform =
    fromString(decoder.decodeString())

    public override val descriptor: SerialDescriptor
        get() =
    PrimitiveSerialDescriptor("ai.misato.schema.DevicePlatform", PrimitiveKind.STRING)

    public override fun serialize(encoder: Encoder, `value`: DevicePlatform) {
        encoder.encodeString(value.rawValue)
    }

    public fun serializer(): KSerializer<DevicePlatform> = DevicePlatform.Companion
}
