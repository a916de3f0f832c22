/*
 * Holds a subscription record and converts it both ways: toMap flattens it into a string-keyed map
 * of plain values, and fromMap rebuilds it by running the generated serializer over
 * FirebaseDecoder. A hand-built descriptor names the same ten elements in constructor order, under
 * the serial name ending in ContractSubscription that toString also prints. The id property
 * fulfils Identifiable.
 */
package app.schema

import ai.misato.schema.PricingTier
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class ContractSubscriptionSurrogate (
    override val id: String,
    val type: SubscriptionType,
    val tier: PricingTier,
    val createdAt: Double?,
    val expiresAt: Double,
    val canceled: Boolean?,
    val trialing: Boolean?,
    val discounted: Boolean?,
    val accounts: Map<String, Boolean>?,
    val ownedSeats: Int,
) : Identifiable {

    fun toMap(): Map<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, Any?>().apply {
        this["id"] = id
        // Type and tier go into the map as their value property, not as the objects themselves.
        this["type"] = type.value
        this["tier"] = tier.value
        createdAt?.let { this["createdAt"] = it }
        this["expiresAt"] = expiresAt
        canceled?.let { this["canceled"] = it }
        trialing?.let { this["trialing"] = it }
        discounted?.let { this["discounted"] = it }
        accounts?.let { accounts ->
            this["accounts"] = mutableMapOf<String, Boolean>().apply {
                accounts.forEach { (key, value) ->
                    this[key] = value
                }
            }
        }
        this["ownedSeats"] = ownedSeats
    }

    override fun toString(): String =
        "ContractSubscription(id=$id, type=$type, tier=$tier, createdAt=$createdAt, expiresAt=$expiresAt" +
            ", canceled=$canceled, trialing=$trialing, discounted=$discounted, accounts=$accounts, ownedSeats=$ownedSeats" +
            ")"

    companion object {

        fun fromMap(map: Map<String, Any?>): ContractSubscriptionSurrogate = FirebaseDecoder(map).decodeSerializableValue(serializer())


        val descriptor = buildClassSerialDescriptor(
            serialName = "ai.misato.schema.ContractSubscription",
            builderAction = {
                element(
                    "id",
                    String.serializer().descriptor
                )
                element(
                    "type",
                    SubscriptionType.serializer().descriptor
                )
                element(
                    "tier",
                    PricingTier.serializer().descriptor
                )
                element(
                    "createdAt",
                    Double.serializer().descriptor
                )
                element(
                    "expiresAt",
                    Double.serializer().descriptor
                )
                element(
                    "canceled",
                    Boolean.serializer().descriptor
                )
                element(
                    "trialing",
                    Boolean.serializer().descriptor
                )
                element(
                    "discounted",
                    Boolean.serializer().descriptor
                )
                element(
                    "accounts",
                    MapSerializer(
                        String.serializer(),
                        Boolean.serializer()
                    ).descriptor
                )
                element(
                    "ownedSeats",
                    Int.serializer().descriptor
                )
            }
        )
    }
}
