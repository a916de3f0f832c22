/*
 * Keeps a StateFlow of paywall state built from a Statsig experiment and a feature flag. The init
 * block starts two collectors on a scope made from the given context. One refreshes whenever the
 * initialization monitor emits true. The other refreshes on every emission of the updates flow.
 * Each refresh builds the state and publishes it under a mutex.
 */
package app.renrevel

import ai.misato.schema.BasicPricingTier
import ai.misato.schema.PricingTier
import ai.misato.schema.ProPricingTier
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("OPT_IN_USAGE")
class PaywallRepository(
    private val statsigApi: StatsigApi,
    private val statsigFeatureFlags: RenreVel,
    private val updatesMonitor: UpdatesMonitor,
    private val initializationMonitor: InitializationMonitor,
    context: kotlin.coroutines.CoroutineContext,
) {

    private val syncMutex = Mutex()

    /**
     * Stays null until the first refresh publishes a value.
     */
    private val pricingStateHolder = MutableStateFlow<DataWrapper?>(null)
    val pricingState = pricingStateHolder.asStateFlow()

    private var started = false

    init {
        val scope = CoroutineScope(context)

        if (!started) {
            started = true

            scope.launch {
                initializationMonitor.isInitialized.collect { initialized ->
                    if (initialized) refreshPaywall()
                }
            }

            scope.launch {
                updatesMonitor.updatesFlow.collect {
                    refreshPaywall()
                }
            }
        }
    }

    suspend fun refreshPaywall() {
        // The lock covers both building and assigning, so concurrent refreshes run one at a time
        // and the last to take the lock sets the final value.
        syncMutex.withLock {
            val result = buildPaywallState()
            pricingStateHolder.value = result
        }
    }

    fun buildPaywallState(): DataWrapper {
        val experiment = Statsig.getExperiment("paywall_fall_2025")

        val useBasicForNewUser = statsigFeatureFlags.isFeatureEnabled(FeatureFlagKey.BASIC_TIER)

        val isPaywallExperimentActive = experiment.getBoolean("active", false)
        val paywallFeatureStatus = if (isPaywallExperimentActive) ExperimentActive else ExperimentInactive

        // check whether the "active" value is present in the experiment
        val isExperimentChecked = try {
            // reading the value may throw; treat that as not present
            experiment.getString("active", null) != null
        } catch (e: Exception) {
            false
        }

        // The tier depends only on the feature flag: enabled gives the basic tier, otherwise the
        // pro tier.
        val currentPricingTier: PricingTier =
            if (useBasicForNewUser) BasicPricingTier.instance else ProPricingTier.instance

        // The two experiment fields can differ: a missing "active" key gives false and
        // ExperimentInactive.
        val paywallData = DataWrapper(
            isExperimentActive = isExperimentChecked,
            experimentActiveStatus = paywallFeatureStatus,
            data = PaywallExperimentData(
                tier = currentPricingTier,
            ),
        )
        return paywallData
    }

}
