/*
 * Holds one subscription record as a kotlinx-serializable, identifiable value that pairs a type
 * and pricing tier with an expiry and optional status, account and seat details.
 */
package ai.misato.schema

import core.Identifiable
import core.SubscriptionType
import kotlinx.serialization.Serializable

/**
 * Only id, type, tier and expiresAt are required, so input missing them fails to decode; every
 * other field falls back to null.
 */
@Serializable
data class SpecialSubscription(
    override val id: String,
    val type: SubscriptionType,
    val tier: PricingTier,
    val createdAt: Double? = null,
    val expiresAt: Double,
    val canceled: Boolean? = null,
    val trialing: Boolean? = null,
    val discounted: Boolean? = null,
    val accounts: Map<String, String>? = null,
    val ownedSeats: Int? = null
) : Identifiable
