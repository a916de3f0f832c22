/*
 * Translates notification destination names to NotificationDestinationType values and back, as
 * primitive strings. fromValue is the only lookup and is shared by deserialize and convert, while
 * serialize emits the value's value property. Unknown names are kept in DeepLinkDestinationOther
 * rather than rejected, so decoding does not fail on destinations this table lacks.
 */
package ai.misato.schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.schema.ByAccountShareScope
import app.schema.DeepLinkDestinationMyCaptures
import app.schema.DeepLinkDestinationMyNotifications
import app.schema.DeepLinkDestinationOther
import app.schema.DeepLinkDestinationTarget
import app.schema.DeepLinkDestinationTargetLink
import app.schema.MapConverter
import app.schema.NotificationDestinationType
import app.schema.Upgrade
import app.schema.Winback
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object NotificationDestinationTypeCompanion : KSerializer<NotificationDestinationType>, MapConverter {

    /**
     * PrimitiveKind.STRING lets formats write the destination as a bare string rather than as a
     * structure.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ai.misato.schema.NotificationDestinationType", PrimitiveKind.STRING)

    /**
     * Seven names are matched exactly and case-sensitively. "targetLink" gives
     * DeepLinkDestinationTargetLink.instance, while "target_link" or "TargetLink" becomes
     * DeepLinkDestinationOther with that text.
     */
    fun fromValue(value: String): NotificationDestinationType =
		when (value) {
			"byAccount" -> ByAccountShareScope.byAccount
			"myCaptures" -> DeepLinkDestinationMyCaptures.instance
			"myNotifications" -> DeepLinkDestinationMyNotifications.instance
			"target" -> DeepLinkDestinationTarget.instance
			"targetLink" -> DeepLinkDestinationTargetLink.instance
			"upgrade" -> Upgrade.INSTANCE
			"winback" -> Winback.INSTANCE
			else -> DeepLinkDestinationOther(value)
		}

    override fun convert(data: Map<String, Any?>): Any? = fromValue(data as String)
    override fun deserialize(decoder: Decoder): NotificationDestinationType = fromValue(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: NotificationDestinationType) {
        encoder.encodeString(value.value)
    }

    fun serializer(): KSerializer<NotificationDestinationType> = this
}
