package ai.misato.schema

import app.schema.MapConverter
import schema.NotificationTargetType
import app.schema.OtherNotificationTargetType
import serialization.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Open-enum KSerializer + [MapConverter] for NotificationTargetType.
 * Unknown wire values resolve to [OtherNotificationTargetType] instead of throwing.
 */
object NotificationTargetTypeCompanion :
    KSerializer<NotificationTargetType>,
    MapConverter<NotificationTargetType> {

    /**
     * Exact, case-sensitive match on the wire string; any other value, including an empty string,
     * becomes an OtherNotificationTargetType that keeps the raw text, so a newer server value
     * never fails decoding.
     */
    fun fromValue(value: String): NotificationTargetType =
        when (value) {
            "profile" -> NotificationTargetType.Profile
            "billing" -> NotificationTargetType.Billing
            "album" -> NotificationTargetType.Album
            "scene" -> NotificationTargetType.Scene
            "capture" -> NotificationTargetType.Capture
            "comment" -> NotificationTargetType.Comment
            else -> OtherNotificationTargetType(value)
        }

    /**
     * A primitive descriptor, since the type always travels as a single string.
     */
    override val descriptor: SerialDescriptor
        get() = SerialDescriptorFactory.primitiveDescriptor("ai.misato.schema.NotificationTargetType")

    override fun serialize(encoder: Encoder, value: NotificationTargetType) {
        // Writes the raw value back out, so an unknown value read through fromValue goes out
        // unchanged.
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): NotificationTargetType {
        return fromValue(decoder.decodeString())
    }

    override fun convert(map: Map<*, *>): NotificationTargetType {
        // Despite the Map parameter, the input is cast to String; passing a real map throws
        // ClassCastException here.
        return fromValue(map as String)
    }

    fun serializer(): KSerializer<NotificationTargetType> = NotificationTargetTypeCompanion
}
