package ai.misato.schema

import app.schema.ContractOption
import app.schema.IapPurchaseSource
import app.schema.MapConverter
import app.schema.PlayPurchaseSource
import app.schema.SpecialPurchaseSource
import app.schema.StripeInvoicePurchaseSource
import app.schema.StripeSubscriptionPurchaseSource
import model.SubscriptionType
import model.SubscriptionTypeCustom
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import descriptors.SerialDescriptorFactory

/**
 * Purchase source strings for subscriptions; any unlisted source becomes SubscriptionTypeCustom so
 * decoding never fails on new values.
 */
object SubscriptionTypeCompanion : KSerializer<SubscriptionType>, MapConverter<Map<String, Any?>, SubscriptionType> {
    fun fromValue(value: String): SubscriptionType {
        // "stripe" and "stripeInvoice" are separate exact keys; matching is case-sensitive.
        return when (value) {
            "special" -> SpecialPurchaseSource.SubscriptionType
            "stripe" -> StripeSubscriptionPurchaseSource.SubscriptionType
            "stripeInvoice" -> StripeInvoicePurchaseSource.SubscriptionType
            "contract" -> ContractOption.SubscriptionType
            "iap" -> IapPurchaseSource.SubscriptionType
            "play" -> PlayPurchaseSource.SubscriptionType
            else -> SubscriptionTypeCustom(value)
        }
    }

    fun serializer(): KSerializer<SubscriptionType> = SubscriptionType.Companion

    /**
     * The argument is cast to String; passing a real map throws ClassCastException.
     */
    override fun convert(map: Map<String, Any?>): SubscriptionType = fromValue(map as String)

    override fun deserialize(decoder: Decoder): SubscriptionType = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.SubscriptionType")

    override fun serialize(encoder: Encoder, value: SubscriptionType) {
        // Writes the stored string back, so custom sources round-trip unchanged.
        encoder.encodeString(value.value)
    }
}
