/*
 * Drives the paywall experiment use case from its loading state to an assignment, using real
 * Statsig overrides. One InitializationMonitor and one UpdatesMonitor are shared by RenreVel and
 * the PaywallRepository, so a status change or signal reaches both. The first test must follow
 * this order: set the overrides, mark initialization REFRESHED, wait for the gate, then signal.
 * Statsig overrides are static and would carry into the next test, so clear removes them after
 * each one.
 */
package app.experiments

import app.renrevel.FeatureFlagKey
import app.renrevel.InitializationMonitor
import app.renrevel.InitializationStatus
import app.renrevel.PaywallRepository
import app.renrevel.RenreVel
import app.renrevel.StatsigApi
import app.renrevel.UpdatesMonitor
import app.config.ConfigLoaded
import app.config.PlanLoading
import app.variants.ControlVariant
import app.variants.PaywallAssignment
import app.variants.TestVariant
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PaywallExperimentTest {
    private val initialization = InitializationMonitor()
    private val updates = UpdatesMonitor()
    /**
     * RenreVel gets the same monitors that the repository below gets.
     */
    private val gates = RenreVel(StatsigApi(), updates, initialization, Dispatchers.Default)
    private val paywall = ExperimentUseCaseHolder(
        ExperimentDependencies(
            initialization,
            PaywallRepository(StatsigApi(), gates, updates, initialization, Dispatchers.Default),
        ),
    )

    @After
    fun clear() = Statsig.removeAllOverrides()

    private suspend fun assignment(): PaywallAssignment =
        withTimeout(5_000) { paywall().first { it is ConfigLoaded<*> } as ConfigLoaded<PaywallAssignment> }.value

    @Test
    fun experimentAssignsTheTestPaywallAndTheBasicTierGatePicksItsTier() = runBlocking {
        // Before initialization is set to REFRESHED, the holder's first emission is PlanLoading.
        assertEquals(PlanLoading, paywall().first())

        Statsig.overrideConfig("paywall_fall_2025", mapOf("active" to true))
        Statsig.overrideGate("basic_tier", true)
        initialization.setStatus(InitializationStatus.REFRESHED)
        // Waits until the gate flow reports basic_tier as true, so the signal below comes after
        // the gate has seen the override.
        withTimeout(5_000) { gates.flowForTier(FeatureFlagKey.BASIC_TIER).first { it } }
        // After the signal, the wait below matches on the basic tier rather than on the first
        // ConfigLoaded, because an earlier emission may still carry the default tier.
        updates.signal()

        val assigned = withTimeout(5_000) {
            paywall().first { (it as? ConfigLoaded<PaywallAssignment>)?.value?.paywall?.tier?.rawValue == "basic" }
        } as ConfigLoaded<PaywallAssignment>
        assertEquals(TestVariant, assigned.value.variant)
    }

    @Test
    fun withoutTheExperimentUsersGetTheControlProPaywall() = runBlocking {
        initialization.setStatus(InitializationStatus.REFRESHED)
        val assigned = assignment()
        // With no overrides, the user is not enrolled and gets ControlVariant with the pro tier.
        assertFalse(assigned.isEnrolled)
        assertEquals(ControlVariant, assigned.variant)
        assertEquals("pro", assigned.paywall.tier.rawValue)
    }
}
