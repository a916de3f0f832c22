/*
 * Turns device-presence strings into DevicePresence variants and back, serving as both the kotlinx
 * serializer and a MapConverter. Decoding reads a string and passes it to fromString, and encoding
 * writes the variant's value field.
 */
package ai.misato.schema

import app.schema.DevicePresence
import app.schema.DevicePresenceCloud
import app.schema.DevicePresenceCustom
import app.schema.DevicePresenceUnknown
import app.schema.MapConverter
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DevicePresenceCompanion : KSerializer<DevicePresence>, MapConverter {
    public override fun convert(`value`: Map<String, Any?>): DevicePresence =
    fromString((value as kotlin.String))

    /**
     * The hyphenated key "unknown-device" and the key "cloud" give shared instances; every other
     * string, such as "unknown_device", becomes a new DevicePresenceCustom holding that exact
     * text, so unknown presences pass through instead of failing.
     */
    @JvmStatic
    public fun fromString(`value`: kotlin.String): DevicePresence = when (value) {
        "unknown-device" -> DevicePresenceUnknown.unknownDevice
        "cloud" -> DevicePresenceCloud.cloud
        else -> DevicePresenceCustom(value)
    }

    public override fun deserialize(decoder: Decoder): DevicePresence =
    fromString(decoder.decodeString())

    public override val descriptor: SerialDescriptor
        get() =
    PrimitiveSerialDescriptor("ai.misato.schema.DevicePresence", PrimitiveKind.STRING)

    public override fun serialize(encoder: Encoder, `value`: DevicePresence) {
        encoder.encodeString(value.value)
    }

    public fun serializer(): KSerializer<DevicePresence> = DevicePresence.Companion
}
