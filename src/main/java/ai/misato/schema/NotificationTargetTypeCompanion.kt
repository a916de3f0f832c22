/*
 * Converts notification-target strings to NotificationTargetType values and back, acting as both a
 * KSerializer and a MapConverter. Decoding always passes through fromValue, which maps six known
 * strings to shared INSTANCE singletons and wraps any other string in OtherNotificationTargetType,
 * so new server values decode instead of failing. Encoding writes the value property back as a
 * bare string.
 */
package ai.misato.schema

import app.schema.Album2
import app.schema.CaptureMode
import app.schema.CommentMode
import app.schema.ProfileMode
import app.schema.SceneMode
import app.schema.Billing

import app.schema.MapConverter
import app.schema.NotificationTargetType
import app.schema.OtherNotificationTargetType
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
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
    MapConverter {

    /**
     * Matching is exact and case-sensitive: "capture" gives CaptureMode.INSTANCE, while "Capture"
     * falls to the else branch and becomes OtherNotificationTargetType("Capture").
     */
    fun fromValue(value: String): NotificationTargetType =
        when (value) {
            "profile" -> ProfileMode.INSTANCE
            "billing" -> Billing.INSTANCE
            "album" -> Album2.INSTANCE
            "scene" -> SceneMode.INSTANCE
            "capture" -> CaptureMode.INSTANCE
            "comment" -> CommentMode.INSTANCE
            else -> OtherNotificationTargetType(value)
        }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.NotificationTargetType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: NotificationTargetType) {
        // Only the string is written, which matches the STRING primitive descriptor, so the
        // encoded form is a bare value rather than an object.
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): NotificationTargetType {
        // Reads one string and resolves it through fromValue, so an unknown string never throws
        // here.
        return fromValue(decoder.decodeString())
    }

    override fun convert(map: Map<String, Any?>): NotificationTargetType {
        return fromValue(map as String)
    }

    fun serializer(): KSerializer<NotificationTargetType> = NotificationTargetTypeCompanion
}
