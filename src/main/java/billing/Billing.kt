/*
 * Ranks entitlements by a fixed tier order to find the user's pricing tier.
 */
package billing

import ai.misato.schema.PricingTier
import kotlinx.coroutines.flow.StateFlow
import model.Entitlement

/** The user's store purchases, as entitlements; empty until the store reports a purchase. */
interface Billing {
    val purchases: StateFlow<List<Entitlement>>
}

/** What a user without claims or purchases is entitled to: nothing beyond the free tier. */
val defaultEntitlements: List<Entitlement> = emptyList()

private val tierOrder: List<PricingTier> =
    listOf("free", "basic", "pro", "business", "enterprise").map(PricingTier::fromValue)

/** The highest tier among the entitlements; Free when there are none. */
val List<Entitlement>.pricingTier: PricingTier
    get() = maxByOrNull { tierOrder.indexOf(it.tier) }?.tier ?: tierOrder[0]
