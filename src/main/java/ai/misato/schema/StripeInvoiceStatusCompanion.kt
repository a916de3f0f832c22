/*
 * Converts Stripe invoice status strings to and from StripeInvoiceStatus values for
 * kotlinx.serialization. deserialize decodes one string and resolves it with fromValue; serialize
 * writes the value's value string back.
 */
package ai.misato.schema

import app.schema.InvoiceStatusOther
import app.schema.MapConverter
import app.schema.PaidInvoiceStatus
import app.schema.PublishStateDraft
import app.schema.PublishStateOpen
import app.schema.StripeInvoiceStatus
import app.schema.UncollectibleInvoiceStatus
import app.schema.VoidInvoiceStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object StripeInvoiceStatusCompanion : KSerializer<StripeInvoiceStatus>, MapConverter {
    fun fromValue(value: String): StripeInvoiceStatus {
        // Five known statuses map to shared instances; "open" and "draft" return
        // PublishStateOpen.open and PublishStateDraft.draft, which must therefore also be
        // StripeInvoiceStatus values. Any other status text becomes InvoiceStatusOther.
        return when (value) {
            "uncollectible" -> UncollectibleInvoiceStatus.UNCOLLECTIBLE
            "open" -> PublishStateOpen.open
            "paid" -> PaidInvoiceStatus.PAID
            "void" -> VoidInvoiceStatus.VOID
            "draft" -> PublishStateDraft.draft
            else -> InvoiceStatusOther(value)
        }
    }

    fun serializer(): KSerializer<StripeInvoiceStatus> = StripeInvoiceStatus.Companion

    override fun convert(map: Map<String, Any?>): StripeInvoiceStatus = fromValue(map as String)

    override fun deserialize(decoder: Decoder): StripeInvoiceStatus = fromValue(decoder.decodeString())

    override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("ai.misato.schema.StripeInvoiceStatus", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: StripeInvoiceStatus) {
        encoder.encodeString(value.value)
    }
}
