/*
 * Acts on the onboarding state when the effect runs. Onboarding flags the store and launches the
 * onboarding paywall, whose result opens the onboarding screen. Onboarded, unless lambda is true,
 * queues a session navigation tagged as an app launch. Any other state does nothing.
 */
package app.onboarding

import ai.misato.navigation.NavigationContext
import ai.misato.schema.OnboardFunnel
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.navigation.AnalyticsEvent
import app.navigation.NavigationTarget
import app.navigation.SessionRoute
import app.navigation.targetState
import app.paywall.PaywallCoordinator

class OnboardingStartEffect(
    val sessionState: OnboardingState,
    val onboardingStore: Function1<Any?, Any?>,
    val modifier: PaywallCoordinator,
    val lambda: Boolean,
    val coroutineScope: NavigationContext,
    val navigateAction: Boolean,
    val scope: State<*>,
    val navHostController: State<*>
) : Function1<DisposableEffectScope, Any> {
    override fun invoke(composed: DisposableEffectScope): Any {
        if (sessionState == OnboardingState.Onboarding) {
            onboardingStore(true)
            modifier.launchPaywall(OnboardFunnel.onboard, onResult = OpenOnboardingAction(coroutineScope, navigateAction, scope, navHostController))
        } else if (sessionState == OnboardingState.Onboarded && !lambda) {
            // compareAndSet only sets the target when none is pending, so a target queued earlier
            // is kept.
            targetState.compareAndSet(null, NavigationTarget(SessionRoute.INSTANCE, AnalyticsEvent.APP_LAUNCH))
        }
        return composed.onDispose {}
    }
}
