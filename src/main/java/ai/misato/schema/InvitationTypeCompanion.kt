/*
 * Maps an invitation notification's type string to InvitationType and back, acting as a
 * string-kind kotlinx serializer and as a MapConverter. Only two names are recognised, and every
 * other string is kept in an InvitationTypeOther, so decoding does not fail.
 */
package ai.misato.schema

import app.schema.InvitationType
import app.schema.InvitationTypeOther
import app.schema.InvitationNotificationKind
import app.schema.MapConverter
import app.schema.MentionNotificationKind
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

class InvitationTypeCompanion : KSerializer<InvitationType>, MapConverter {
    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    /**
     * Exact match only: "mention" yields MentionNotificationKind.MENTION, while "Mention" or
     * "reply" each become an InvitationTypeOther holding that text.
     */
    fun fromValue(value: String): InvitationType = when (value) {
        "invitation" -> InvitationNotificationKind.INVITATION
        "mention" -> MentionNotificationKind.MENTION
        else -> InvitationTypeOther(value)
    }
    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.InvitationType", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): InvitationType = fromValue(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: InvitationType) { encoder.encodeString(value.value) }
}
