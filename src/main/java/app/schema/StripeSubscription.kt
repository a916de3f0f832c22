/*
 * Models a subscription record. Its required fields are identity, type, tier, expiry, price and
 * owned-seat count. Its optional ones are flags, seat counts, an account map, product name,
 * external id and period. toMap builds a string-keyed map with null optionals omitted and the
 * period nested as a small map. The companion serializer encodes and decodes a 16-element
 * descriptor by index. Fields missing from input stay null if optional and raise
 * SerializationException if required.
 */
package app.schema

import ai.misato.schema.PricingTier
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

/**
 * Binding the companion as the serializer routes every lookup of the StripeSubscription serializer
 * to the index-based code below.
 */
@Serializable(with = StripeSubscription.Companion::class)
data class StripeSubscription(
    override val id: String,
    val type: SubscriptionType,
    val tier: PricingTier,
    val createdAt: Double? = null,
    val expiresAt: Double,
    val canceled: Boolean? = null,
    val trialing: Boolean? = null,
    val discounted: Boolean? = null,
    val accounts: Map<String, Boolean>? = null,
    val price: String,
    val productName: StripeProductName? = null,
    val unusedSeats: Int? = null,
    val activeSeats: Int? = null,
    val ownedSeats: Int,
    val stripeId: String? = null,
    val period: StripePeriod? = null
) : Identifiable {
    // Optional fields are left out when null; the period becomes a nested map.
    fun toMap(): Map<String, Any> {
        // Only id, type, tier, expiresAt, price and ownedSeats are written on every call; every
        // other key appears only when its field is non-null. For example, trialing = true with
        // canceled = null yields a trialing entry and no canceled key.
        return mutableMapOf<String, Any>().also { result ->
            result["id"] = id
            // type is written through its value property and tier through rawValue, not as the
            // objects themselves.
            result["type"] = type.value
            result["tier"] = tier.rawValue
            createdAt?.let {
                result["createdAt"] = it
            }
            result["expiresAt"] = expiresAt
            canceled?.let {
                result["canceled"] = it
            }
            trialing?.let {
                result["trialing"] = it
            }
            discounted?.let {
                result["discounted"] = it
            }
            // An empty accounts map still yields an empty entry; only null leaves the key out.
            accounts?.mapValues { it.value }?.let {
                result["accounts"] = it
            }
            result["price"] = price
            // productName is stored through its value property. The second let skips the key when
            // productName or that value is null.
            productName?.let { it.value }?.let {
                result["productName"] = it
            }
            unusedSeats?.let {
                result["unusedSeats"] = it
            }
            activeSeats?.let {
                result["activeSeats"] = it
            }
            result["ownedSeats"] = ownedSeats
            stripeId?.let {
                result["stripeId"] = it
            }
            // The period is flattened into its own map with value and unit keys, the unit written
            // through its value property. A reader of this map must expect a nested map here
            // rather than a period object.
            period?.let {
                result["period"] = mutableMapOf<String, Any>().also { res ->
                    res["value"] = it.value
                    res["unit"] = it.unit.value
                }
            }
        }
    }

    /**
     * Custom serializer
     */
    companion object : KSerializer<StripeSubscription> {
        /**
         * Element order sets the indices used below, from 0 for id through 15 for period.
         * serialize and deserialize use those numbers directly, so any change here must be
         * mirrored in both.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.StripeSubscription") {
                element<String>("id")
                element<SubscriptionType>("type")
                element<PricingTier>("tier")
                element<Double?>("createdAt", isOptional = true)
                element<Double>("expiresAt")
                element<Boolean?>("canceled", isOptional = true)
                element<Boolean?>("trialing", isOptional = true)
                element<Boolean?>("discounted", isOptional = true)
                element<Map<String, Boolean>?>("accounts", isOptional = true)
                element<String>("price")
                element<StripeProductName?>("productName", isOptional = true)
                element<Int?>("unusedSeats", isOptional = true)
                element<Int?>("activeSeats", isOptional = true)
                element<Int>("ownedSeats")
                element<String?>("stripeId", isOptional = true)
                element<StripePeriod?>("period", isOptional = true)
            }

        /**
         * All 16 elements are handed to the encoder in index order, null optionals included. id,
         * expiresAt, price and ownedSeats use the primitive encode calls that match their declared
         * types.
         */
        override fun serialize(encoder: Encoder, value: StripeSubscription) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.id)
                encodeSerializableElement(descriptor, 1, serializer<SubscriptionType>(), value.type)
                encodeSerializableElement(descriptor, 2, serializer<PricingTier>(), value.tier)
                encodeNullableSerializableElement(descriptor, 3, serializer<Double>(), value.createdAt)
                encodeDoubleElement(descriptor, 4, value.expiresAt)
                encodeNullableSerializableElement(descriptor, 5, serializer<Boolean>(), value.canceled)
                encodeNullableSerializableElement(descriptor, 6, serializer<Boolean>(), value.trialing)
                encodeNullableSerializableElement(descriptor, 7, serializer<Boolean>(), value.discounted)
                encodeNullableSerializableElement(descriptor, 8, serializer<Map<String, Boolean>>(), value.accounts)
                encodeStringElement(descriptor, 9, value.price)
                encodeNullableSerializableElement(descriptor, 10, serializer<StripeProductName>(), value.productName)
                encodeNullableSerializableElement(descriptor, 11, serializer<Int>(), value.unusedSeats)
                encodeNullableSerializableElement(descriptor, 12, serializer<Int>(), value.activeSeats)
                encodeIntElement(descriptor, 13, value.ownedSeats)
                encodeNullableSerializableElement(descriptor, 14, serializer<String>(), value.stripeId)
                encodeNullableSerializableElement(descriptor, 15, serializer<StripePeriod>(), value.period)
            }
        }

        /**
         * Fields are collected as nullable locals in whatever order the decoder yields them. An
         * index seen twice keeps the later value.
         */
        override fun deserialize(decoder: Decoder): StripeSubscription = decoder.decodeStructure(descriptor) {
            var id: String? = null
            var type: SubscriptionType? = null
            var tier: PricingTier? = null
            var createdAt: Double? = null
            var expiresAt: Double? = null
            var canceled: Boolean? = null
            var trialing: Boolean? = null
            var discounted: Boolean? = null
            var accounts: Map<String, Boolean>? = null
            var price: String? = null
            var productName: StripeProductName? = null
            var unusedSeats: Int? = null
            var activeSeats: Int? = null
            var ownedSeats: Int? = null
            var stripeId: String? = null
            var period: StripePeriod? = null
            // Anything other than 0..15 or DECODE_DONE throws, so a decoder that reports an
            // unknown key index stops decoding here rather than skipping it.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> type = decodeSerializableElement(descriptor, 1, serializer<SubscriptionType>())
                    2 -> tier = decodeSerializableElement(descriptor, 2, serializer<PricingTier>())
                    3 -> createdAt = decodeNullableSerializableElement(descriptor, 3, serializer<Double>())
                    4 -> expiresAt = decodeDoubleElement(descriptor, 4)
                    5 -> canceled = decodeNullableSerializableElement(descriptor, 5, serializer<Boolean>())
                    6 -> trialing = decodeNullableSerializableElement(descriptor, 6, serializer<Boolean>())
                    7 -> discounted = decodeNullableSerializableElement(descriptor, 7, serializer<Boolean>())
                    8 -> accounts = decodeNullableSerializableElement(descriptor, 8, serializer<Map<String, Boolean>>())
                    9 -> price = decodeStringElement(descriptor, 9)
                    10 -> productName = decodeNullableSerializableElement(descriptor, 10, serializer<StripeProductName>())
                    11 -> unusedSeats = decodeNullableSerializableElement(descriptor, 11, serializer<Int>())
                    12 -> activeSeats = decodeNullableSerializableElement(descriptor, 12, serializer<Int>())
                    // ownedSeats is read as a plain Int, while unusedSeats and activeSeats above
                    // go through the nullable path and may be absent.
                    13 -> ownedSeats = decodeIntElement(descriptor, 13)
                    14 -> stripeId = decodeNullableSerializableElement(descriptor, 14, serializer<String>())
                    15 -> period = decodeNullableSerializableElement(descriptor, 15, serializer<StripePeriod>())
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // Required fields are validated after the loop, in argument order. Input with id, type
            // and tier but no expiresAt fails with "Missing field 'expiresAt'" even if price is
            // also missing, because that check comes first.
            StripeSubscription(
                id = id ?: throw SerializationException("Missing field 'id'"),
                type = type ?: throw SerializationException("Missing field 'type'"),
                tier = tier ?: throw SerializationException("Missing field 'tier'"),
                createdAt = createdAt,
                expiresAt = expiresAt ?: throw SerializationException("Missing field 'expiresAt'"),
                canceled = canceled,
                trialing = trialing,
                discounted = discounted,
                accounts = accounts,
                price = price ?: throw SerializationException("Missing field 'price'"),
                productName = productName,
                unusedSeats = unusedSeats,
                activeSeats = activeSeats,
                ownedSeats = ownedSeats ?: throw SerializationException("Missing field 'ownedSeats'"),
                stripeId = stripeId,
                period = period
            )
        }
    }
}
