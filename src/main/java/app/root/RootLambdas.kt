/*
 * AppContent derives the colours from the stored scheme, wraps the tree in the theme and
 * BillingHost, and enters WithNavigationContext and OnboardingRoot only while a user context
 * exists. OnboardingRoot publishes its navigator to the shared rootNavigationContext, builds a
 * PaywallCoordinator from the app-scope entry point, and passes the resulting onboarding state to
 * both LocalOnboardingState and ComposeLambda.
 */
package app.root

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.appearance.ColorSchemeOption
import app.download2.AppComponent
import app.http.pipeline.AppTheme
import app.http.pipeline.ThemeColorSets
import app.http.pipeline.color
import app.misato.form.LocalUserContext
import app.misato.form.asUserContext
import app.misato.form.userContextManager
import app.navigation.WorkspaceRoute
import app.navigation.currentNavigationContext
import app.navigation.rootNavigationContext
import app.onboarding.LocalOnboardingState
import app.onboarding.OnboardingState
import app.onboarding.rememberOnboardingState
import app.paywall.BillingHost
import app.paywall.PaywallComponent
import app.paywall.PaywallCoordinator
import app.paywall.PaywallRouter
import app.ui.theme.ShapeTokens
import app.ui.theme.TypographyTokens
import app.ui2.ComposeLambda
import dagger.hilt.EntryPoints
import settings.toggle.userSettingsRepository

/**
 * Holds the app's first screen: the workspace, the content of WorkspaceRoute.
 */
object RootLambdas {
  // The workspace route's content (MainTabComposables.workspaceContent) is the first screen.
  private val rootContent: @Composable () -> Unit = { WorkspaceRoute.INSTANCE.params(currentComposer, 0) }

  /**
   * Created once when the object initializes, so every caller shares this one instance.
   */
  val root: ComposableLambda = composableLambdaInstance(-1553018536, false, rootContent)
}

/**
 * The activity's content: the app's theme (the colour scheme picked in the settings), the billing host,
 * and inside them the first navigation host with the signed-in user's context; the root is made
 * again for another user, and nothing but the background shows while nobody is signed in.
 */
@Composable
fun AppContent() {
  // The colour scheme picked in the settings (their store), else the system's.
  val scheme = LocalContext.current.userSettingsRepository.colorScheme.collectAsState(ColorSchemeOption.AUTO).value
  // AUTO follows the system; otherwise only DARK counts as dark, so LIGHT gives dark = false even
  // when the system is in dark mode.
  val dark = if (scheme == ColorSchemeOption.AUTO) isSystemInDarkTheme() else scheme == ColorSchemeOption.DARK
  val colors = if (dark) ThemeColorSets.dark else ThemeColorSets.light
  AppTheme.render(colors, ShapeTokens.shapes, TypographyTokens.typography) {
    BillingHost.Content {
      // collectAsState without an initial value takes the StateFlow's current value, so the first
      // frame already reflects the signed-in user, and a change of the manager's state recomposes
      // from here down.
      val userContext = LocalContext.current.userContextManager.state.collectAsState().value.asUserContext()
      Box(Modifier.fillMaxSize().background(color(colors.background))) {
        if (userContext != null) {
          CompositionLocalProvider(LocalUserContext provides userContext) {
            // key drops everything remembered below, the navigation hosts and the paywall
            // coordinator included, whenever userContext changes to an unequal value, so no state
            // carries over from one user to the next.
            key(userContext) { WithNavigationContext { OnboardingRoot() } }
          }
        }
      }
    }
  }
}

/**
 * The first host's screen (ComposeLambda kind 4): the root, covered while the user's onboarding is
 * undecided or runs; the onboarding paywall opens through the app component's paywall router.
 */
@Composable
private fun OnboardingRoot() {
  val context = LocalContext.current
  val navigation = currentNavigationContext()
  // The root's navigator, for what the activity draws beside the root (the update gate).
  DisposableEffect(navigation) {
    rootNavigationContext.value = navigation
    // compareAndSet clears the holder only while it still points at this navigator, so a newer
    // root that has already replaced it is not wiped when this one leaves.
    onDispose { rootNavigationContext.compareAndSet(navigation, null) }
  }
  val scope = rememberCoroutineScope()
  // Rebuilt only for a new navigator; the scope needs no key because rememberCoroutineScope keeps
  // returning the same scope across recompositions.
  val coordinator = remember(navigation) {
    // The application context is passed because EntryPoints looks up the app-scope component; the
    // cast requires that component to implement AppComponent as well, or it throws
    // ClassCastException.
    val component = EntryPoints.get(context.applicationContext, PaywallComponent::class.java) as AppComponent
    PaywallCoordinator(scope, navigation, component.analyticsRepository.get() as PaywallRouter)
  }
  val state = rememberOnboardingState(coordinator)
  // The root and, while onboarding isn't done, its overlay: ComposeLambda kind 4;
  // the screens under it read the state (the workspace takes pending navigation targets once Onboarded).
  Box(Modifier.fillMaxSize()) { CompositionLocalProvider(LocalOnboardingState provides state) { ComposeLambda(state).invoke(this, currentComposer, 0) } }
}
