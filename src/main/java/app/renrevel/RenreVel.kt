package app.renrevel

import Bd.M
import Ed.g0_2
import Ed.m0
import Ed.y0_2
import Kd.d_2
import Kd.e_2
import app.ui.DeviceFlowSource
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.launch

/**
 * Publishes feature gate values as read-only flows. Each gate starts as false until the first
 * refresh.
 */
class RenreVel(
    private val statsigApi: StatsigApi,
    private val updatesMonitor: UpdatesMonitor,
    private val initializationMonitor: InitializationMonitor,
    context: Id.d_2
) {
    private val readyDeferred: d_2
    private val _basicTier: y0_2<Boolean>
    private val basicTierState: g0_2<Boolean>
    private val _enterpriseCustomization: y0_2<Boolean>
    private val enterpriseCustomizationState: g0_2<Boolean>
    private val _rbacFolders: y0_2<Boolean>
    private val rbacFoldersState: g0_2<Boolean>
    private val _remoteConfig: y0_2<Boolean>
    private val remoteConfigState: g0_2<Boolean>
    private val _newYearsSale: y0_2<Boolean>
    private val newYearsSaleState: g0_2<Boolean>
    private var isMonitoring: Boolean

    init {
        // readyDeferred guards refreshGates: it is entered with e() before any gate is read and
        // released with g(null) when done.
        this.readyDeferred = e_2.a()

        val initialBasicTier = false
        this._basicTier = m0.c(initialBasicTier)
        this.basicTierState = m0.e(this._basicTier)

        val initialEnterprise = false
        this._enterpriseCustomization = m0.c(initialEnterprise)
        this.enterpriseCustomizationState = m0.e(this._enterpriseCustomization)

        val initialRbac = false
        this._rbacFolders = m0.c(initialRbac)
        this.rbacFoldersState = m0.e(this._rbacFolders)

        val initialRemoteConfig = false
        this._remoteConfig = m0.c(initialRemoteConfig)
        this.remoteConfigState = m0.e(this._remoteConfig)

        val initialNewYears = false
        this._newYearsSale = m0.c(initialNewYears)
        this.newYearsSaleState = m0.e(this._newYearsSale)

        this.isMonitoring = false

        // isMonitoring was set to false just above, so this block always runs once per instance.
        // Both collectors start in the scope derived from the given context.
        if (!this.isMonitoring) {
            this.isMonitoring = true
            val scope = M.a(context)

            scope.launch {
                val child = this@RenreVel
                val changes = child.initializationMonitor.status
                // The collector with tag 0 reacts to changes in initialization status; the flow is
                // passed through m0.k before it is collected.
                val ready = m0.k(DeviceFlowSource(changes, 17))
                ready.collect(GateFlowCollector(child, 0))
            }
            scope.launch {
                val child = this@RenreVel
                val updates = child.updatesMonitor.events.a
                // The collector with tag 1 reacts to update events from updatesMonitor.
                updates.collect(GateFlowCollector(child, 1))
            }
        }
    }

    // Reads every gate while holding the lock and publishes the results.
    suspend fun refreshGates() {
        val session = this.readyDeferred
        session.e()
        try {
            val key1 = FeatureFlagKey.BASIC_TIER
            // The gates are checked by name through Statsig. Changing a string here would point
            // the flag at a different gate.
            val basicTier = Statsig.checkGate("basic_tier")
            val enterprise = Statsig.checkGate("enterprise_customization")
            val rbacFolders = Statsig.checkGate("rbac_folders")
            val remoteConfig = Statsig.checkGate("remote_config")
            val newYearsSale = Statsig.checkGate("new_years_sale")
            // All gates are read before any flow is set, so a gate check that throws leaves every
            // published value unchanged.
            this._basicTier.j(null, basicTier)
            this._enterpriseCustomization.j(null, enterprise)
            this._rbacFolders.j(null, rbacFolders)
            this._remoteConfig.j(null, remoteConfig)
            this._newYearsSale.j(null, newYearsSale)
        } finally {
            // Released in finally, so an exception from a gate check cannot leave the guard held.
            session.g(null)
        }
    }

    fun flowForTier(key: FeatureFlagKey): g0_2<Boolean> {
        // The branch is picked by the enum ordinal, so reordering FeatureFlagKey would map keys to
        // the wrong flow. Ordinals above 4 throw.
        return when (key.ordinal) {
            0 -> this.basicTierState
            1 -> this.enterpriseCustomizationState
            2 -> this.rbacFoldersState
            3 -> this.remoteConfigState
            4 -> this.newYearsSaleState
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
