/*
 * Models an invoice-backed subscription record with fourteen properties: id, subscription type,
 * pricing tier, two timestamps as doubles, three optional flags, an optional map of account keys
 * to booleans, add-on and seat lists, invoice id and number, and an invoice status. It implements
 * Identifiable through its id. The companion object is the serializer, and its descriptor fixes
 * indices 0 to 13. Serialize always writes required elements and writes optional ones only when
 * non-null. Deserialize collects elements in any order into nullable locals before enforcing the
 * required ones. toMap produces a plain nested map in which type, tier and status appear as their
 * value or rawValue.
 */
package app.schema

import ai.misato.schema.PricingTier
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = StripeInvoiceSubscription.Companion::class)
data class StripeInvoiceSubscription(
    override val id: String,
    val type: SubscriptionType,
    val tier: PricingTier,
    val createdAt: Double?,
    val expiresAt: Double,
    val canceled: Boolean?,
    val trialing: Boolean?,
    val discounted: Boolean?,
    val accounts: Map<String, Boolean>?,
    val addOns: ArrayList<EnterpriseAddOn>,
    val seats: ArrayList<EnterpriseSeat>,
    val invoiceId: String,
    val invoiceNumber: String,
    val status: StripeInvoiceStatus,
) : Identifiable {
    companion object : KSerializer<StripeInvoiceSubscription> {
        /**
         * Indices follow this order, from id at 0 through status at 13. createdAt, canceled,
         * trialing, discounted and accounts are the five optional elements, and every index here
         * is hard-coded again in serialize and deserialize.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ai.misato.schema.StripeInvoiceSubscription") {
            element<String>("id")
            element<SubscriptionType>("type")
            element<PricingTier>("tier")
            element<Double?>("createdAt", isOptional = true)
            element<Double>("expiresAt")
            element<Boolean?>("canceled", isOptional = true)
            element<Boolean?>("trialing", isOptional = true)
            element<Boolean?>("discounted", isOptional = true)
            element<Map<String, Boolean>?>("accounts", isOptional = true)
            element<List<EnterpriseAddOn>>("addOns")
            element<List<EnterpriseSeat>>("seats")
            element<String>("invoiceId")
            element<String>("invoiceNumber")
            element<StripeInvoiceStatus>("status")
        }

        override fun serialize(encoder: Encoder, value: StripeInvoiceSubscription) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.id)
                encodeSerializableElement(descriptor, 1, SubscriptionType.serializer(), value.type)
                encodeSerializableElement(descriptor, 2, PricingTier.serializer(), value.tier)
                // Optional values are encoded only when present, so a null createdAt or flag
                // produces no key at all instead of an explicit null.
                value.createdAt?.let { encodeDoubleElement(descriptor, 3, it) }
                encodeDoubleElement(descriptor, 4, value.expiresAt)
                value.canceled?.let { encodeBooleanElement(descriptor, 5, it) }
                value.trialing?.let { encodeBooleanElement(descriptor, 6, it) }
                value.discounted?.let { encodeBooleanElement(descriptor, 7, it) }
                value.accounts?.let {
                    encodeSerializableElement(descriptor, 8, MapSerializer(String.serializer(), Boolean.serializer()), it)
                }
                // addOns and seats are written as lists even when empty, and an empty list still
                // counts as present on decode.
                encodeSerializableElement(descriptor, 9, ListSerializer(EnterpriseAddOn.serializer()), value.addOns)
                encodeSerializableElement(descriptor, 10, ListSerializer(EnterpriseSeat.serializer()), value.seats)
                encodeStringElement(descriptor, 11, value.invoiceId)
                encodeStringElement(descriptor, 12, value.invoiceNumber)
                encodeSerializableElement(descriptor, 13, StripeInvoiceStatus.serializer(), value.status)
            }
        }

        override fun deserialize(decoder: Decoder): StripeInvoiceSubscription = decoder.decodeStructure(descriptor) {
            var id: String? = null
            var type: SubscriptionType? = null
            var tier: PricingTier? = null
            var createdAt: Double? = null
            // Even required properties start as null locals so that a missing element can be
            // detected after the loop. expiresAt is a nullable Double here only for that check.
            var expiresAt: Double? = null
            var canceled: Boolean? = null
            var trialing: Boolean? = null
            var discounted: Boolean? = null
            var accounts: Map<String, Boolean>? = null
            var addOns: ArrayList<EnterpriseAddOn>? = null
            var seats: ArrayList<EnterpriseSeat>? = null
            var invoiceId: String? = null
            var invoiceNumber: String? = null
            var status: StripeInvoiceStatus? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> type = decodeSerializableElement(descriptor, 1, SubscriptionType.serializer())
                    2 -> tier = decodeSerializableElement(descriptor, 2, PricingTier.serializer())
                    // Optional elements decode through nullable serializers, so an explicit null
                    // is accepted and yields the same null as an absent key.
                    3 -> createdAt = decodeSerializableElement(descriptor, 3, Double.serializer().nullable)
                    4 -> expiresAt = decodeDoubleElement(descriptor, 4)
                    5 -> canceled = decodeSerializableElement(descriptor, 5, Boolean.serializer().nullable)
                    6 -> trialing = decodeSerializableElement(descriptor, 6, Boolean.serializer().nullable)
                    7 -> discounted = decodeSerializableElement(descriptor, 7, Boolean.serializer().nullable)
                    8 -> accounts = decodeSerializableElement(
                        descriptor, 8, MapSerializer(String.serializer(), Boolean.serializer()).nullable
                    )
                    // The decoded List is wrapped in a new ArrayList because the properties are
                    // declared as ArrayList rather than List.
                    9 -> addOns = ArrayList(decodeSerializableElement(descriptor, 9, ListSerializer(EnterpriseAddOn.serializer())))
                    10 -> seats = ArrayList(decodeSerializableElement(descriptor, 10, ListSerializer(EnterpriseSeat.serializer())))
                    11 -> invoiceId = decodeStringElement(descriptor, 11)
                    12 -> invoiceNumber = decodeStringElement(descriptor, 12)
                    13 -> status = decodeSerializableElement(descriptor, 13, StripeInvoiceStatus.serializer())
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // Nine of the fourteen properties are required, and arguments are checked in the order
            // below, so the first missing one determines the message. For example, input lacking
            // both tier and status reports Missing tier.
            StripeInvoiceSubscription(
                id ?: throw SerializationException("Missing id"),
                type ?: throw SerializationException("Missing type"),
                tier ?: throw SerializationException("Missing tier"),
                createdAt,
                expiresAt ?: throw SerializationException("Missing expiresAt"),
                canceled,
                trialing,
                discounted,
                accounts,
                addOns ?: throw SerializationException("Missing addOns"),
                seats ?: throw SerializationException("Missing seats"),
                invoiceId ?: throw SerializationException("Missing invoiceId"),
                invoiceNumber ?: throw SerializationException("Missing invoiceNumber"),
                status ?: throw SerializationException("Missing status"),
            )
        }
    }
    /**
     * Unlike the inline toMap methods of the other schema classes, this is a regular function
     * declared to return Map. The instance built is still a LinkedHashMap, so key order follows
     * the put calls.
     */
    fun toMap(): Map<String, Any?> {
        return linkedMapOf<String, Any?>().apply {
            put("id", this@StripeInvoiceSubscription.id)
            // type and status are stored through their value property and tier through rawValue,
            // so the map holds those underlying values rather than the objects themselves.
            put("type", this@StripeInvoiceSubscription.type.value)
            put("tier", this@StripeInvoiceSubscription.tier.rawValue)
            this@StripeInvoiceSubscription.createdAt?.let { put("createdAt", it) }
            put("expiresAt", this@StripeInvoiceSubscription.expiresAt)
            this@StripeInvoiceSubscription.canceled?.let { put("canceled", it) }
            this@StripeInvoiceSubscription.trialing?.let { put("trialing", it) }
            this@StripeInvoiceSubscription.discounted?.let { put("discounted", it) }
            // mapValues returns a new map with the same entries, so the result holds its own map
            // of accounts.
            this@StripeInvoiceSubscription.accounts?.let { put("accounts", this@StripeInvoiceSubscription.accounts.mapValues {it.value}) }
                // Each add-on is reduced to a one-key map holding its type value, so no other
                // add-on data is carried into the result.
                put("addOns",this@StripeInvoiceSubscription.addOns.map {linkedMapOf<String, Any?>().apply {
                put("type", it.type.value)
                }})
                // Each seat becomes a map with its role value and, only when non-null, its limit.
                // Inside that let, the inner it shadows the seat.
                put("seats",this@StripeInvoiceSubscription.seats.map {linkedMapOf<String, Any?>().apply {
                put("role", it.role.value)
                it.limit?.let { put("limit", it) }
                }})
                put("invoiceId", this@StripeInvoiceSubscription.invoiceId)
                put("invoiceNumber", this@StripeInvoiceSubscription.invoiceNumber)
                put("status", this@StripeInvoiceSubscription.status.value)
            }
    }

}
