/*
 * Holds one account's subscription record and converts it to and from a plain string-keyed map.
 * toMap writes the type and tier enums in their value and rawValue forms and leaves out any
 * nullable field that is null. fromMap reads such a map back through FirebaseDecoder with the
 * generated serializer. The companion descriptor lists the same nine element names in constructor
 * order.
 */
package app.schema

import ai.misato.schema.PricingTier
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class AccountSubscriptionInfo(
    val type: SubscriptionType,
    val tier: PricingTier,
    val createdAt: Double?,
    val expiresAt: Double,
    val canceled: Boolean?,
    val ownedSeats: Int?,
    val discounted: Boolean?,
    val trialing: Boolean?,
    val teamId: String?
) {
    /**
     * Keys go into a LinkedHashMap in declaration order, so iteration follows that order; a record
     * with only type, tier and expiresAt set yields a three-entry map.
     */
    fun toMap(): LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
        put("type", type.value)
        put("tier", tier.rawValue)
        createdAt?.let { put("createdAt", it) }
        put("expiresAt", expiresAt)
        canceled?.let { put("canceled", it) }
        ownedSeats?.let { put("ownedSeats", it) }
        discounted?.let { put("discounted", it) }
        trialing?.let { put("trialing", it) }
        teamId?.let { put("teamId", it) }
    }

    companion object {

        fun fromMap(map: Map<String, Any?>): AccountSubscriptionInfo = FirebaseDecoder(map).decodeSerializableValue(serializer())

        val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "ai.misato.schema.AccountSubscriptionInfo"
        ) {
            element<SubscriptionType>("type")
            element<PricingTier>("tier")
            element<Double?>("createdAt")
            element<Double>("expiresAt")
            element<Boolean?>("canceled")
            element<Int?>("ownedSeats")
            element<Boolean?>("discounted")
            element<Boolean?>("trialing")
            element<String?>("teamId")
        }
    }
}
