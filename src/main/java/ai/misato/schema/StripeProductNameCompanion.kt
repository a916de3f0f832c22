/*
 * Converts Stripe product names between strings and StripeProductName values for
 * kotlinx.serialization. deserialize decodes a string and resolves it through fromValue; serialize
 * writes the value's value string back.
 */
package ai.misato.schema

import app.schema.AccountTierBasic
import app.schema.AccountTierEnterprise
import app.schema.AccountTierPro
import app.schema.AccountTierSmallBusiness
import app.schema.MapConverter
import app.schema.StripeProductName
import app.schema.StripeProductNameCustom
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object StripeProductNameCompanion : KSerializer<StripeProductName>, MapConverter {
    /**
     * The four known names return shared account-tier instances, which therefore also have type
     * StripeProductName; any other name becomes StripeProductNameCustom. Matching is exact, so
     * "smallbusiness" in lower case does not resolve to AccountTierSmallBusiness.
     */
    fun fromValue(value: String): StripeProductName {
        return when (value) {
            "enterprise" -> AccountTierEnterprise.instance
            "pro" -> AccountTierPro.instance
            "basic" -> AccountTierBasic.instance
            "smallBusiness" -> AccountTierSmallBusiness.instance
            else -> StripeProductNameCustom(value)
        }
    }

    fun serializer(): KSerializer<StripeProductName> = StripeProductName.Companion

    override fun convert(map: Map<String, Any?>): StripeProductName = fromValue(map as String)

    override fun deserialize(decoder: Decoder): StripeProductName = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.StripeProductName", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: StripeProductName) {
        encoder.encodeString(value.value)
    }
}
