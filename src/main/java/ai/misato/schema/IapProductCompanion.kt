/*
 * Resolves in-app purchase product identifiers to IapProduct values and back, for kotlinx string
 * serialization and MapConverter lookups. Known identifiers map to shared instances: basic and pro
 * monthly and yearly plans, the alternate pro plans and the enable_misato_export product. Any
 * other identifier becomes an IapProductCustom, so products not listed here still decode.
 */
package ai.misato.schema
import app.schema.EnableMisatoExportFlag

import app.schema.IapProduct
import app.schema.IapProductCustom
import app.schema.MapConverter
import app.schema.SubscriptionPlanBasicMonthly
import app.schema.SubscriptionPlanBasicYearly
import app.schema.SubscriptionPlanProMonthly
import app.schema.SubscriptionPlanProMonthlyAlternate
import app.schema.SubscriptionPlanProYearly
import app.schema.ProYearlyAlternate as SubscriptionPlanProYearlyAlternate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

class IapProductCompanion : KSerializer<IapProduct>, MapConverter {
    override fun convert(map: Map<String, Any?>): Any = fromValue(map as String)

    /**
     * Each identifier is matched whole, so "misato_pro_monthly_alternate" never hits the
     * "misato_pro_monthly" case; the order of cases does not matter.
     */
    fun fromValue(value: String): IapProduct = when (value) {
        "misato_pro_monthly" -> SubscriptionPlanProMonthly.instance
        "misato_basic_monthly" -> SubscriptionPlanBasicMonthly.instance
        "misato_pro_yearly_alternate" -> SubscriptionPlanProYearlyAlternate.INSTANCE
        "misato_basic_yearly" -> SubscriptionPlanBasicYearly.instance
        "enable_misato_export" -> EnableMisatoExportFlag.enableMisatoExport
        "misato_pro_yearly" -> SubscriptionPlanProYearly.instance
        "misato_pro_monthly_alternate" -> SubscriptionPlanProMonthlyAlternate.instance
        else -> IapProductCustom(value)
    }
    /**
     * A primitive STRING descriptor, so a product is read and written as its bare identifier.
     */
    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.IapProduct", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): IapProduct = fromValue(decoder.decodeString())
    /**
     * Writing uses the product's value property. Reading it back yields the same shared instance
     * only when that property matches one of the identifiers in fromValue.
     */
    override fun serialize(encoder: Encoder, value: IapProduct) { encoder.encodeString(value.value) }
}
