/*
 * Keeps five Statsig feature gates as observable boolean flows, each starting false. Construction
 * launches two coroutines in the given context. One collects the initialization status, reduced to
 * distinct REFRESHED-or-not values, and the other collects every emission of the updates flow,
 * each into a GateFlowCollector tagged 0 or 1. refreshGates reads all five gates under a mutex and
 * publishes them, and flowForTier maps a key to its flow. isFeatureEnabled reads the current
 * value, while isFlagEnabled refreshes first.
 */
package app.renrevel

import com.statsig.androidsdk.Statsig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class RenreVel(
    private val statsigApi: StatsigApi,
    private val updatesMonitor: UpdatesMonitor,
    private val initializationMonitor: InitializationMonitor,
    context: CoroutineContext
) {
    private val readyDeferred: Mutex
    private val _basicTier: MutableStateFlow<Boolean>
    private val basicTierState: StateFlow<Boolean>
    private val _enterpriseCustomization: MutableStateFlow<Boolean>
    private val enterpriseCustomizationState: StateFlow<Boolean>
    private val _rbacFolders: MutableStateFlow<Boolean>
    private val rbacFoldersState: StateFlow<Boolean>
    private val _remoteConfig: MutableStateFlow<Boolean>
    private val remoteConfigState: StateFlow<Boolean>
    private val _newYearsSale: MutableStateFlow<Boolean>
    private val newYearsSaleState: StateFlow<Boolean>
    private var isMonitoring: Boolean

    init {
        // readyDeferred guards refreshGates: it is locked before any gate is read and unlocked when
        // done.
        this.readyDeferred = Mutex()

        val initialBasicTier = false
        this._basicTier = MutableStateFlow(initialBasicTier)
        this.basicTierState = this._basicTier.asStateFlow()

        val initialEnterprise = false
        this._enterpriseCustomization = MutableStateFlow(initialEnterprise)
        this.enterpriseCustomizationState = this._enterpriseCustomization.asStateFlow()

        val initialRbac = false
        this._rbacFolders = MutableStateFlow(initialRbac)
        this.rbacFoldersState = this._rbacFolders.asStateFlow()

        val initialRemoteConfig = false
        this._remoteConfig = MutableStateFlow(initialRemoteConfig)
        this.remoteConfigState = this._remoteConfig.asStateFlow()

        val initialNewYears = false
        this._newYearsSale = MutableStateFlow(initialNewYears)
        this.newYearsSaleState = this._newYearsSale.asStateFlow()

        this.isMonitoring = false

        if (!this.isMonitoring) {
            this.isMonitoring = true
            // The scope is local and not stored, so nothing in this class cancels the two
            // collectors. Their lifetime follows the Job in the given context, if it has one.
            val scope = CoroutineScope(context)

            scope.launch {
                val child = this@RenreVel
                val changes = child.initializationMonitor.status
                // The collector with tag 0 reacts to changes in initialization status, once per change.
                val ready = changes.map { it == InitializationStatus.REFRESHED }.distinctUntilChanged()
                ready.collect(GateFlowCollector(child, 0))
            }
            scope.launch {
                val child = this@RenreVel
                val updates = child.updatesMonitor.updatesFlow
                updates.collect(GateFlowCollector(child, 1))
            }
        }
    }

    // Reads every gate while holding the lock and publishes the results.
    suspend fun refreshGates() {
        val session = this.readyDeferred
        // kotlinx Mutex is not reentrant, so calling refreshGates while already holding this lock
        // would suspend forever.
        session.lock()
        try {
            val key1 = FeatureFlagKey.BASIC_TIER
            // All five gates are read before any flow is written, so if a read throws, every flow
            // keeps its old value and finally still unlocks.
            val basicTier = Statsig.checkGate("basic_tier")
            val enterprise = Statsig.checkGate("enterprise_customization")
            val rbacFolders = Statsig.checkGate("rbac_folders")
            val remoteConfig = Statsig.checkGate("remote_config")
            val newYearsSale = Statsig.checkGate("new_years_sale")
            // Each assignment is a separate StateFlow update, so a collector may see basicTier
            // change before the other gates. An unchanged value emits nothing.
            this._basicTier.value = basicTier
            this._enterpriseCustomization.value = enterprise
            this._rbacFolders.value = rbacFolders
            this._remoteConfig.value = remoteConfig
            this._newYearsSale.value = newYearsSale
        } finally {
            session.unlock()
        }
    }

    fun flowForTier(key: FeatureFlagKey): StateFlow<Boolean> {
        // The mapping goes by ordinal, so reordering FeatureFlagKey entries changes which flow a
        // key gets. Any ordinal above 4 throws NoWhenBranchMatchedException.
        return when (key.ordinal) {
            0 -> this.basicTierState
            1 -> this.enterpriseCustomizationState
            2 -> this.rbacFoldersState
            3 -> this.remoteConfigState
            4 -> this.newYearsSaleState
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** The gate's last published value: false until the first refresh. */
    fun isFeatureEnabled(key: FeatureFlagKey): Boolean = flowForTier(key).value

    /**
     * The gate refreshed now: FeatureFlagObserver reads it once initialization reports REFRESHED,
     * which may come before this class's own collector has refreshed the gates.
     */
    suspend fun isFlagEnabled(key: FeatureFlagKey): Boolean {
        // Each call waits for the mutex and reads all five gates, even though only one is
        // returned.
        refreshGates()
        return isFeatureEnabled(key)
    }
}
