/*
 * Resolves email-template names to EmailTemplate variants for kotlinx serialization and map
 * conversion. Strings arriving through deserialize and convert both go through fromString, and
 * serialize writes the variant's value field back out as a string, in line with the STRING
 * primitive descriptor.
 */
package ai.misato.schema

import app.schema.AppEventAccountFirstTimeSetup
import app.schema.CaptureCommentMentionNotification
import app.schema.EmailChangeFailureNotification
import app.schema.EmailChangeSuccessNotification
import app.schema.EmailChangeVerificationNotification
import app.schema.EmailTemplate
import app.schema.EmailTemplateWinbackPromo
import app.schema.ExportToMyComputerEvent
import app.schema.MapConverter
import app.schema.OrgInviteEvent
import app.schema.PasswordChangedEvent
import app.schema.PasswordResetEvent
import app.schema.ReportAccountEvent
import app.schema.ReportCaptureTrigger
import app.schema.ShareAccessTrigger
import app.schema.TosUpdateTrigger
import app.schema.TriggerValue
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EmailTemplateCompanion : KSerializer<EmailTemplate>, MapConverter {
    public override fun convert(`value`: Map<String, Any?>): EmailTemplate =
    fromString((value as kotlin.String))

    /**
     * Fourteen exact, case-sensitive keys map to shared constants or instances. For example,
     * "orgInvite" gives ORG_INVITE, while "OrgInvite" or any new template name falls to the else
     * branch and is kept in a fresh TriggerValue. Because unknown names are wrapped rather than
     * rejected, a new template only needs a branch here for callers to get a dedicated variant.
     */
    @JvmStatic
    public fun fromString(`value`: kotlin.String): EmailTemplate = when (value) {
        "passwordReset" -> PasswordResetEvent.PASSWORD_RESET
        "passwordChanged" -> PasswordChangedEvent.PASSWORD_CHANGED
        "emailChangeVerification" -> EmailChangeVerificationNotification.EMAIL_CHANGE_VERIFICATION
        "emailChangeSuccess" -> EmailChangeSuccessNotification.EMAIL_CHANGE_SUCCESS
        "emailChangeFailure" -> EmailChangeFailureNotification.EMAIL_CHANGE_FAILURE
        "shareAccess" -> ShareAccessTrigger.shareAccess
        "tosUpdate" -> TosUpdateTrigger.tosUpdate
        "reportCapture" -> ReportCaptureTrigger.reportCapture
        "reportAccount" -> ReportAccountEvent.REPORT_ACCOUNT
        "accountFirstTimeSetup" -> AppEventAccountFirstTimeSetup.accountFirstTimeSetup
        "orgInvite" -> OrgInviteEvent.ORG_INVITE
        "winbackPromo" -> EmailTemplateWinbackPromo.instance
        "captureCommentMention" -> CaptureCommentMentionNotification.CAPTURE_COMMENT_MENTION
        "exportToMyComputer" -> ExportToMyComputerEvent.EXPORT_TO_MY_COMPUTER
        else -> TriggerValue(value)
    }

    public override fun deserialize(decoder: Decoder): EmailTemplate =
    fromString(decoder.decodeString())

    public override val descriptor: SerialDescriptor
        get() =
    PrimitiveSerialDescriptor("ai.misato.schema.EmailTemplate", PrimitiveKind.STRING)

    /**
     * Writes value rather than the matched key, so whatever string the variant holds is what a
     * later fromString call sees on decode.
     */
    public override fun serialize(encoder: Encoder, `value`: EmailTemplate) {
        encoder.encodeString(value.value)
    }

    public fun serializer(): KSerializer<EmailTemplate> = EmailTemplate.Companion
}
