/*
 * Describes an in-app subscription and converts it to and from a string-keyed map. toMap always
 * writes id, expiresAt and product, writes type and tier by their value properties, and adds the
 * nullable fields only when set. fromMap rebuilds an instance by running the class serializer over
 * a FirebaseDecoder built from the map.
 */
package app.schema
import ai.misato.schema.PricingTier

import kotlinx.serialization.Serializable

@Serializable
data class IapSubscription(
    override val id: String,

    val type: SubscriptionType,

    val tier: PricingTier,

    val createdAt: Double?,

    val expiresAt: Double,

    val canceled: Boolean?,

    val trialing: Boolean?,

    val discounted: Boolean?,

    val accounts: Map<String, Boolean>?,

    val product: String
) : Identifiable {

    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map.put("id", this.id)
        map.put("type", this.type.value)
        map.put("tier", this.tier.value)
        if (null !== this.createdAt) {
            map.put("createdAt", this.createdAt)
        }
        map.put("expiresAt", this.expiresAt)
        if (null !== this.canceled) {
            map.put("canceled", this.canceled)
        }
        if (null !== this.trialing) {
            map.put("trialing", this.trialing)
        }
        if (null !== this.discounted) {
            map.put("discounted", this.discounted)
        }
        if (null !== this.accounts) {
            // Copies accounts entry by entry into a new mutable map, so the result does not share
            // the original map; an empty accounts map still yields an accounts key.
            val accounts = mutableMapOf<String, Boolean>()
            for (value in this.accounts) {
                accounts.put(value.key, value.value)
            }
            map.put("accounts", accounts)
        }
        map.put("product", this.product)
        return map
    }

    companion object {
        fun fromMap(map: Map<String, Any?>): IapSubscription = FirebaseDecoder(map).decodeSerializableValue(serializer())
    }
}
