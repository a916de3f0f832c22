/*
 * Exposes a feature flag as a Boolean flow driven by initialization status updates, rereading the
 * flag each time the status is refreshed.
 */
package app.experiments

import app.renrevel.FeatureFlagKey
import app.renrevel.RenreVel
import app.renrevel.InitializationMonitor
import app.renrevel.InitializationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

class FeatureFlagObserver (
    val initializationMonitor: InitializationMonitor,
    val statsigFeatureFlags: RenreVel,
) {
    /**
     * Each REFRESHED status rereads the flag, and distinctUntilChanged drops results equal to the
     * last emitted one, so reads of true, true, false emit true, false.
     */
    fun observeFlag(flagKey: FeatureFlagKey): Flow<Boolean> =
        initializationMonitor.updates.transformLatest {
            status ->
            // Only emits the flag value once initialization has refreshed
            if (status == InitializationStatus.REFRESHED) {
                emit(statsigFeatureFlags.isFlagEnabled(flagKey))
            }
        }.distinctUntilChanged()
}
