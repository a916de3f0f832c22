/*
 * Turns two feature flags into state for the upgrade screen. Each value of the BASIC_TIER flag is
 * wrapped as a loaded config event carrying the chosen tier, monthly and yearly products, and
 * label resources. Values of the NEW_YEARS_SALE flag are exposed exactly as observed, null
 * included. Both properties are built once at construction and do no work until collected.
 */
package app.paywall

import androidx.lifecycle.ViewModel
import app.experiments.FeatureFlagObserver
import app.renrevel.FeatureFlagKey
import ai.misato.R
import ai.misato.client.core.PlanKind
import ai.misato.schema.BasicPricingTier
import ai.misato.schema.ProPricingTier
import app.config.ConfigEvent
import app.config.ConfigLoaded
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UpgradeViewModel(
    observeFeatureGateUseCase: FeatureFlagObserver
) : ViewModel() {
    /**
     * The tier the paywall offers, from the BASIC_TIER flag: with it on, the basic plans, labels and
     * tier; otherwise the pro ones.
     */
    val basicTierState: Flow<ConfigEvent> =
        observeFeatureGateUseCase.observeFlag(FeatureFlagKey.BASIC_TIER).map { isBasic ->
            ConfigLoaded(
                SubscriptionTierState(
                    isBasicTierEnabled = isBasic,
                    upgradeTier = if (isBasic) BasicPricingTier.instance else ProPricingTier.instance,
                    monthlyProduct = if (isBasic) PlanKind.BasicMonthlySub else PlanKind.MonthlySub,
                    yearlyProduct = if (isBasic) PlanKind.BasicYearlySub else PlanKind.YearlySub,
                    tierLabelResId = if (isBasic) R.string.basic_plan_label else R.string.PRO,
                    ctaLabelResId = if (isBasic) R.string.upgrade else R.string.GoPro,
                )
            )
        }

    /**
     * The observer's nullable Boolean passes through unchanged, so the collector decides what a
     * null value means.
     */
    val newYearsSaleFlow: Flow<Boolean?> =
        observeFeatureGateUseCase.observeFlag(FeatureFlagKey.NEW_YEARS_SALE)
}
