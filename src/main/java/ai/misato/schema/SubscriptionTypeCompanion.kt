/*
 * Converts subscription purchase sources between strings and SubscriptionType values for
 * kotlinx.serialization: deserialize decodes one string and resolves it through fromValue, and
 * serialize writes the value's value string back.
 */
package ai.misato.schema

import app.schema.ContractOption
import app.schema.IapPurchaseSource
import app.schema.MapConverter
import app.schema.SubscriptionTypeCustom
import app.schema.PlayPurchaseSource
import app.schema.SpecialPurchaseSource
import app.schema.StripeInvoicePurchaseSource
import app.schema.StripeSubscriptionPurchaseSource
import app.schema.SubscriptionType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object SubscriptionTypeCompanion : KSerializer<SubscriptionType>, MapConverter {
    fun fromValue(value: String): SubscriptionType {
        // Six known strings return shared instances; matching is exact and case-sensitive, so
        // "stripeInvoice" resolves to STRIPE_INVOICE while "stripe_invoice" or "StripeInvoice"
        // falls to the else branch. Unknown text is kept in SubscriptionTypeCustom instead of
        // failing.
        return when (value) {
            "special" -> SpecialPurchaseSource.SPECIAL
            "stripe" -> StripeSubscriptionPurchaseSource.STRIPE
            "stripeInvoice" -> StripeInvoicePurchaseSource.STRIPE_INVOICE
            "contract" -> ContractOption.INSTANCE
            "iap" -> IapPurchaseSource.IAP
            "play" -> PlayPurchaseSource.PLAY
            else -> SubscriptionTypeCustom(value)
        }
    }

    fun serializer(): KSerializer<SubscriptionType> = SubscriptionType.Companion

    override fun convert(map: Map<String, Any?>): SubscriptionType = fromValue(map as String)

    override fun deserialize(decoder: Decoder): SubscriptionType = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.SubscriptionType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SubscriptionType) {
        encoder.encodeString(value.value)
    }
}
