/*
 * Picks the upgrade screen from the paywall experiment. It waits for the first experiment config
 * and, when the user is enrolled, tags analytics with the variant label. TestVariant then pushes
 * the React Native ProPaywall and ControlVariant navigates to UpgradeRoute. A failed, loading,
 * empty or timed-out config also falls back to UpgradeRoute, so the user always reaches an upgrade
 * screen.
 */
package app.paywall

import ai.misato.analytics.AnalyticsService
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import ai.misato.schema.UpgradeFunnel
import app.experiments.PaywallExperimentObserver
import app.navigation.UpgradeRoute
import app.navigation.navigateRoute
import app.config.ConfigFailed
import app.config.ConfigLoaded
import app.config.EmptyOption
import app.config.PlanLoading
import app.variants.ControlVariant
import app.variants.PaywallAssignment
import app.variants.TestVariant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class PaywallRouter(
    private val observePaywallExperimentUseCase: PaywallExperimentObserver,
    private val analytics: AnalyticsService
) {

    suspend fun route(context: NavigationContext, upgradeFunnel: UpgradeFunnel, animated: Boolean, showTransitions: Boolean, onSaveClicked: (() -> Unit)?) {
        val timeout = 3_000L
        // withTimeoutOrNull gives null if the first emission takes longer than 3000 ms, which
        // lands in the fallback branch below.
        when (val experiment = withTimeoutOrNull(timeout) { observePaywallExperimentUseCase().first() }) {
            is ConfigLoaded<*> -> {
                // Assumes a loaded config always carries a PaywallAssignment; any other value
                // throws ClassCastException here.
                val experimentVariant = experiment.value as PaywallAssignment
                if (experimentVariant.isEnrolled) {
                    val exp = when (experimentVariant.variant) {
                        TestVariant -> "Label: Test"
                        ControlVariant -> "Label: Control"
                    }

                    // The user property is set only when enrolled, but the routing below still
                    // follows the variant even for users who are not enrolled.
                    analytics.setUserProperties(mapOf("paywall" to exp))
                }

                when (experimentVariant.variant) {
                    TestVariant -> {
                        // The pro paywall is told which tier to show from the assignment's own
                        // paywall.
                        context.push(ReactNativeRoute.ProPaywall(upgradeFunnel, experimentVariant.paywall.tier), animated, onSaveClicked)
                    }

                    ControlVariant -> {
                        context.navigateRoute(UpgradeRoute(upgradeFunnel, showTransitions), animated, onSaveClicked)
                    }
                }
            }

            is ConfigFailed, PlanLoading, EmptyOption, null -> {
                context.navigateRoute(UpgradeRoute(upgradeFunnel, showTransitions), animated, onSaveClicked)
            }
        }
    }
}
