/*
 * Holds the onboarding decision as state and exposes it to the screens below.
 * rememberOnboardingState keeps four values (the decision, the account id, the existing-user flag
 * and the started flag), each remembered against the user context, so a new user context starts
 * them over at Unknown, null and false. Two effects run in order, the decision and then the start,
 * and they write into these values through setter lambdas. OnboardingOverlay is an inert,
 * full-size cover drawn in the scheme's background color.
 */
package app.onboarding

import ai.misato.navigation.NavigationContext
import ai.misato.user.UserContext
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import app.misato.form.rememberUserContext
import app.navigation.currentNavigationContext
import app.paywall.PaywallCoordinator
import app.paywall.TierUtils

/**
 * The onboarding gate that the root runs for the signed-in user: [OnboardingEffect] decides from the
 * account and its subscriptions whether the user still has to onboard; [OnboardingStartEffect] then
 * opens the onboarding paywall (followed by the React Native onboarding screen) or posts the
 * app-launch target, when no other target (a web link's) is pending. While the state is not
 * Onboarded, the root draws [OnboardingOverlay] over its content (ComposeLambda kind 4).
 */
@Composable
fun rememberOnboardingState(
    coordinator: PaywallCoordinator,
    navigation: NavigationContext = currentNavigationContext(),
    user: UserContext = rememberUserContext(),
): OnboardingState {
    val account = remember(user) { user.accountFlow() }.collectAsState(null)
    val authUser = user.authUser.collectAsState()
    val subscriptions = TierUtils.rememberSubscriptions(user)
    var state by remember(user) { mutableStateOf(OnboardingState.Unknown) }
    var accountId by remember(user) { mutableStateOf<String?>(null) }
    var existingUser by remember(user) { mutableStateOf(false) }
    // Set once the onboarding paywall was opened, so finishing onboarding posts no launch target.
    var started by remember(user) { mutableStateOf(false) }
    // The effect runs again, after disposing its previous run, whenever the collected account or
    // the subscriptions change. The setters cast the untyped values that the effect hands back.
    DisposableEffect(account.value, subscriptions) {
        OnboardingEffect(
            account,
            { accountId = it as String },
            { existingUser = it as Boolean },
            subscriptions,
            { state = it as OnboardingState },
        ).invoke(this) as DisposableEffectResult
    }
    // The effect acts on the state it is keyed on: read when it runs, the state that the decision
    // above has just set would open the paywall once more when the keys then change to it.
    val decided = state
    // Keyed on the decision and the account id, so the start effect runs again when the decision
    // changes or a different account is read. It receives the started flag as it stands at that
    // run.
    DisposableEffect(decided, accountId) {
        OnboardingStartEffect(decided, { started = it as Boolean }, coordinator, started, navigation, existingUser, authUser, account)
            .invoke(this) as DisposableEffectResult
    }
    return state
}

/**
 * The onboarding state that the root holds (the one its overlay follows), for the screens under it:
 * the workspace takes a pending navigation target only once it is Onboarded, so that a target (a
 * web link's) pending before the decision keeps the gate from posting the app-launch target. In the
 * frame where the state turns Onboarded, the gate's effect, composed before the root's content,
 * runs before the workspace's.
 */
val LocalOnboardingState = compositionLocalOf { OnboardingState.Unknown }

/** Covers the root's content, and takes its touches, until the onboarding decision is made and done. */
@Composable
fun OnboardingOverlay() {
    // The click handler does nothing and has no indication. Touches therefore stop at the cover
    // instead of reaching the content underneath, and no ripple shows.
    Box(
        Modifier.fillMaxSize()
            .background(color(ColorSchemeLocal.local.current.background))
            .clickable(remember { MutableInteractionSource() }, null) {},
    )
}
