/*
 * Serializable subscription record exposed as Identifiable, holding type, tier, product and a
 * required expiry time.
 */
package ai.misato.schema

import common.Identifiable
import common.SubscriptionType
import kotlinx.serialization.Serializable

@Serializable
data class IapSubscription(
    override val id: String,
    val type: SubscriptionType,
    val tier: PricingTier,
    val createdAt: Double? = null,
    val expiresAt: Double,
    val canceled: Boolean? = null,
    val trialing: Boolean? = null,
    val discounted: Boolean? = null,
    val accounts: Map<Account, String>? = null,
    val product: String
) : Identifiable
