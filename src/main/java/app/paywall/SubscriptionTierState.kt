/*
 * Immutable paywall tier data: basic-tier flag, upgrade target, monthly and yearly plans, and two
 * label resource ids.
 */
package app.paywall

import ai.misato.schema.PricingTier
import ai.misato.client.core.PlanKind

data class SubscriptionTierState(
    val isBasicTierEnabled: Boolean,
    val upgradeTier: PricingTier,
    val monthlyProduct: PlanKind,
    val yearlyProduct: PlanKind,
    val tierLabelResId: Int,
    val ctaLabelResId: Int,
)
