package ai.misato.schema

import app.schema.MapConverter
import schema.NotificationType
import app.schema.NotificationTypeCustom
import serialization.SerialDescriptorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Open-enum KSerializer + [MapConverter] for NotificationType.
 * Unknown wire values resolve to [NotificationTypeCustom] instead of throwing.
 */
object NotificationTypeCompanion :
    KSerializer<NotificationType>,
    MapConverter<NotificationType> {

    /**
     * Exact, case-sensitive match; any unlisted string becomes a NotificationTypeCustom holding
     * the raw text, so new notification kinds decode without throwing.
     */
    fun fromValue(value: String): NotificationType =
        when (value) {
            "followedBy" -> NotificationType.FollowedBy
            "likedBy" -> NotificationType.LikedBy
            "savedBy" -> NotificationType.SavedBy
            "winbackPromo" -> NotificationType.WinbackPromo
            "duplicateSubscription" -> NotificationType.DuplicateSubscription
            "addedToTeam" -> NotificationType.AddedToTeam
            "mentionedInComment" -> NotificationType.MentionedInComment
            "repliedInComment" -> NotificationType.RepliedInComment
            "captureProcessComplete" -> NotificationType.CaptureProcessComplete
            "captureProcessFailed" -> NotificationType.CaptureProcessFailed
            else -> NotificationTypeCustom(value)
        }

    override val descriptor: SerialDescriptor
        get() = SerialDescriptorFactory.primitiveDescriptor("ai.misato.schema.NotificationType")

    override fun serialize(encoder: Encoder, value: NotificationType) {
        // Encodes rawValue rather than value, so a custom type carries its original string back
        // out unchanged.
        encoder.encodeString(value.rawValue)
    }

    override fun deserialize(decoder: Decoder): NotificationType {
        return fromValue(decoder.decodeString())
    }

    override fun convert(map: Map<*, *>): NotificationType {
        // The argument is cast to String, not read as a map; a Map argument throws
        // ClassCastException.
        return fromValue(map as String)
    }

    fun serializer(): KSerializer<NotificationType> = NotificationTypeCompanion
}
