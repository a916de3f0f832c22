/*
 * Carries a single pricing tier as paywall experiment data.
 */
package app.renrevel

import ai.misato.schema.PricingTier

data class PaywallExperimentData(val tier: PricingTier)
