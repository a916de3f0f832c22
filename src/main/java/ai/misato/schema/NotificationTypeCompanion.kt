/*
 * Converts notification-type strings to NotificationType values and back, acting as both a
 * KSerializer and a MapConverter. fromValue is the decoding path: ten known strings map to fixed
 * constants spread over several types, some as named constants and some as INSTANCE singletons,
 * and any other string becomes NotificationTypeCustom. Encoding writes the rawValue property as a
 * bare string under a STRING primitive descriptor, so the set of types stays open rather than
 * failing on values this code does not list.
 */
package ai.misato.schema

import app.schema.AddedToOrgEventType
import app.schema.DuplicateSubscription
import app.schema.FollowedBy
import app.schema.LikedBy
import app.schema.MentionedInComment
import app.schema.RepliedInComment
import app.schema.SavedBy
import app.schema.WinbackPromo

import app.schema.CaptureProcessCompleteEventType
import app.schema.CaptureProcessFailedEventType
import app.schema.MapConverter
import app.schema.NotificationType
import app.schema.NotificationTypeCustom
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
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
    MapConverter {

    /**
     * Wire names do not always match constant names: "addedToTeam" resolves to
     * AddedToOrgEventType.ADDED_TO_TEAM. Matching is case-sensitive, so "FollowedBy" misses the
     * first branch and yields NotificationTypeCustom("FollowedBy").
     */
    fun fromValue(value: String): NotificationType =
        when (value) {
            "followedBy" -> FollowedBy.FOLLOWED_BY
            "likedBy" -> LikedBy.LIKED_BY
            "savedBy" -> SavedBy.INSTANCE
            "winbackPromo" -> WinbackPromo.INSTANCE
            "duplicateSubscription" -> DuplicateSubscription.DUPLICATE_SUBSCRIPTION
            "addedToTeam" -> AddedToOrgEventType.ADDED_TO_TEAM
            "mentionedInComment" -> MentionedInComment.INSTANCE
            "repliedInComment" -> RepliedInComment.INSTANCE
            "captureProcessComplete" -> CaptureProcessCompleteEventType.CAPTURE_PROCESS_COMPLETE
            "captureProcessFailed" -> CaptureProcessFailedEventType.CAPTURE_PROCESS_FAILED
            else -> NotificationTypeCustom(value)
        }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.NotificationType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: NotificationType) {
        // Reads rawValue, whereas the other open-enum serializers in this package read value; the
        // output is a single string matching the STRING descriptor.
        encoder.encodeString(value.rawValue)
    }

    override fun deserialize(decoder: Decoder): NotificationType {
        // Reads one string and hands it to fromValue, so an unrecognised string becomes
        // NotificationTypeCustom instead of raising an error.
        return fromValue(decoder.decodeString())
    }

    override fun convert(map: Map<String, Any?>): NotificationType {
        return fromValue(map as String)
    }

    /**
     * Returns the object itself, so code that calls serializer() gets the same open-set behaviour
     * as using the object directly.
     */
    fun serializer(): KSerializer<NotificationType> = NotificationTypeCompanion
}
