package app.paywall

import androidx.lifecycle.ViewModel
import app.experiments.FeatureFlagObserver
import app.renrevel.FeatureFlagKey
import app.jobs.CombineFlow
import kotlinx.coroutines.flow.Flow

class UpgradeViewModel(
    observeFeatureGateUseCase: FeatureFlagObserver
) : ViewModel() {
    /**
     * Combines the BASIC_TIER flag stream with this view model. The first argument, 7, is passed
     * to CombineFlow unchanged.
     */
    val basicTierState: CombineFlow = CombineFlow(
        7,
        observeFeatureGateUseCase.observeFlag(FeatureFlagKey.BASIC_TIER),
        this
    )

    /**
     * The value can be null, so callers must treat null as distinct from false.
     */
    val newYearsSaleFlow: Flow<Boolean?> =
        observeFeatureGateUseCase.observeFlag(FeatureFlagKey.NEW_YEARS_SALE)
}
