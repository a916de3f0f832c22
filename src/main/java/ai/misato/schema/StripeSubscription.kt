/*
 * Holds one subscription record as an immutable value that kotlinx.serialization can encode and
 * decode, and that exposes its id through Identifiable.
 */
package ai.misato.schema

import T.Identifiable
import T.ProductName
import T.SubscriptionType
import kotlinx.serialization.Serializable

/**
 * Only id, type, tier, expiresAt, price and ownedSeats have no default, so decoding fails when any
 * of them is missing; every other field may be absent from the input and then reads as null.
 */
@Serializable
data class StripeSubscription (
    override val id: String,
    val type: SubscriptionType,
    val tier: PricingTier,
    val createdAt: Double? = null,
    val expiresAt: Double,
    val canceled: Boolean? = null,
    val trialing: Boolean? = null,
    val discounted: Boolean? = null,
    val accounts: Map<String, String>? = null,
    val price: String,
    val productName: ProductName? = null,
    val unusedSeats: Int? = null,
    val activeSeats: Int? = null,
    val ownedSeats: Int,
    val stripeId: String? = null,
    val period: StripePeriod? = null
) : Identifiable
