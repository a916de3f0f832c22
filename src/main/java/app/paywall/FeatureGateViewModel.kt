/*
 * Exposes the NEW_YEARS_SALE flag as a StateFlow of JobStatus that starts at JobStatus(false).
 * Each collected flag value replaces it. Collection runs in viewModelScope, so it stops when the
 * ViewModel is cleared.
 */
package app.paywall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.experiments.FeatureFlagObserver
import app.renrevel.FeatureFlagKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FeatureGateViewModel(private val observeFeatureGateUseCase: FeatureFlagObserver) : ViewModel() {

    private val mutableState = MutableStateFlow(JobStatus(false))
    val state: StateFlow<JobStatus> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            observeFeatureGateUseCase.observeFlag(FeatureFlagKey.NEW_YEARS_SALE).collect { isComplete ->
                mutableState.value = JobStatus(isComplete)
            }
        }
    }
}
