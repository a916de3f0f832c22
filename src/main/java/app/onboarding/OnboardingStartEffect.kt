package app.onboarding

import ai.misato.navigation.NavigationContext
import ai.misato.schema.OnboardFunnel
import ai.misato.utilities.EffectScope
import app.compose.BooleanState
import app.navigation.NavigationSource
import app.navigation.NavigationTarget
import app.navigation.NavigationTargetStoreKt
import app.navigation.SessionKey
import app.paywall.PaywallCoordinator
import registry.DescriptorInitializer

class OnboardingStartEffect(
    val sessionState: OnboardingState,
    val onboardingStore: Function1<Any?, Any?>,
    val modifier: PaywallCoordinator,
    val lambda: Boolean,
    val coroutineScope: NavigationContext,
    val navigateAction: Boolean,
    val scope: BooleanState,
    val navHostController: BooleanState
) : Function1<EffectScope, Any> {
    override fun invoke(composed: EffectScope): Any {
        // Onboarding marks the store and opens the paywall, whose action then opens the onboarding
        // screen.
        if (sessionState == OnboardingState.Onboarding) {
            onboardingStore(true)
            PaywallCoordinator.present(modifier, OnboardFunnel.onboard, OpenOnboardingAction(coroutineScope, navigateAction, scope, navHostController), 4)
        } else if (sessionState == OnboardingState.Onboarded && !lambda) {
            NavigationTargetStoreKt.pendingTarget.updateState(null, NavigationTarget(SessionKey.BACKSTACK, NavigationSource.APP_LAUNCH))
        }
        // Dispose handler is returned on every path.
        return composed.onDispose(DescriptorInitializer(18))
    }
}
