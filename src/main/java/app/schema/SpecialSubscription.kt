/*
 * Describes a subscription record: id, type, pricing tier, a required expiry and an optional
 * creation time, three status flags, per-account flags and a seat count. toDictionary writes it
 * out by hand and skips unset optional fields. toMap and fromMap convert through ValueEncoder and
 * FirebaseDecoder using the generated serializer. Both timestamps are Doubles, and this code does
 * not fix their unit.
 */
package app.schema

import kotlinx.serialization.Serializable
import ai.misato.schema.PricingTier
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@Serializable
data class SpecialSubscription(
    override val id: String,
    val type: SubscriptionType,
    val tier: PricingTier,
    val createdAt: Double?,
    val expiresAt: Double,
    val canceled: Boolean?,
    val trialing: Boolean?,
    val discounted: Boolean?,
    val accounts: Map<String, Boolean>?,
    val ownedSeats: Int?
) : Identifiable {
    /**
     * Always writes id, type, tier and expiresAt. Enums are written as strings: type through value
     * and tier through rawValue. Each nullable field appears only when it is set.
     */
    fun toDictionary(): Map<String, Any> {
        val dictionary = mutableMapOf<String, Any>()
        dictionary["id"] = id
        dictionary["type"] = type.value
        dictionary["tier"] = tier.rawValue
        if (createdAt != null) {
            dictionary["createdAt"] = createdAt
        }
        dictionary["expiresAt"] = expiresAt
        if (canceled != null) {
            dictionary["canceled"] = canceled
        }
        if (trialing != null) {
            dictionary["trialing"] = trialing
        }
        if (discounted != null) {
            dictionary["discounted"] = discounted
        }
        if (accounts != null) {
            // mapValues builds a new map with the same entries, so the dictionary does not share
            // the accounts map instance. False entries are kept; for example, {a1=true, a2=false}
            // is copied unchanged.
            dictionary["accounts"] = accounts.mapValues { it.value }
        }
        if (ownedSeats != null) {
            dictionary["ownedSeats"] = ownedSeats
        }
        return dictionary
    }

    companion object {

        fun fromMap(map: Map<String, Any?>): SpecialSubscription = FirebaseDecoder(map).decodeSerializableValue(serializer())

        @JvmField
        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.SpecialSubscription") {
                element<String>("id")
                element<String>("type")
                element<String>("tier")
                element<Double>("createdAt", isOptional = true)
                // expiresAt is the only required timestamp, while createdAt may be absent.
                element<Double>("expiresAt")
                element<Boolean>("canceled", isOptional = true)
                element<Boolean>("trialing", isOptional = true)
                element<Boolean>("discounted", isOptional = true)
                // accounts uses a Map<String, Boolean> element type, which matches the property's
                // declared type.
                element<Map<String, Boolean>>("accounts", isOptional = true)
                element<Int>("ownedSeats", isOptional = true)
            }
    }

    @Suppress("UNCHECKED_CAST")
    fun toMap(): Map<String, Any?> = ValueEncoder(null).also { it.encodeSerializableValue(serializer(), this) }.value as Map<String, Any?>
}
