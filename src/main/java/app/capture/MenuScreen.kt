/*
 * Resolves the screen's dependencies, collects the settings, sign-in, account and subscription
 * flows as Compose state, and lays the tools menu and the settings sections out in one column that
 * scrolls vertically. Both sections are handed the same view model, user and navigation, so they
 * draw from one set of state.
 */
package app.capture

import ai.misato.analytics.AnalyticsService
import ai.misato.auth.AuthService
import ai.misato.navigation.NavigationContext
import ai.misato.user.UserContext
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.viewmodel.compose.viewModel
import app.download2.AppComponent
import app.download2.authService
import app.flow2.SettingsViewModel
import app.misato.form.rememberUserContext
import app.misato.overlay.ScreenContent
import app.misato.overlay.ToolsMenuContent
import app.navigation.currentNavigationContext
import app.paywall.PaywallComponent
import app.paywall.PaywallCoordinator
import app.paywall.PaywallRouter
import dagger.hilt.EntryPoints
import settings.toggle.userSettingsRepository

/**
 * The Menu tab's screen (MenuRoute's sheet content): the tools menu (app/misato/overlay/ToolsMenuContent.java:
 * the staff toggles through ComposeDispatchLambda kind 13, the styleguide, the web app and the texture
 * generator), then the settings screen's sections
 * (app/misato/overlay/ScreenContent.java, the padded layout). A null argument is read from the
 * composition: the settings view model, the signed-in user, the navigation, a paywall coordinator,
 * the URI handler and the auth service.
 */
object MenuScreen {
    @Composable
    @JvmStatic
    fun render(
        viewModel: SettingsViewModel?,
        user: UserContext?,
        navigation: NavigationContext?,
        paywall: PaywallCoordinator?,
        uriHandler: UriHandler?,
        auth: AuthService?,
    ) {
        val context = LocalContext.current
        // The Hilt entry point is looked up on the application context and cast to AppComponent
        // for its analytics providers; if the component is not an AppComponent, the cast fails.
        val component = EntryPoints.get(context.applicationContext, PaywallComponent::class.java) as AppComponent
        // viewModel { } runs its block only when the owner has no such view model yet, so the
        // repository and tracker are read once; the same repository fills both of its first two
        // parameters.
        val settings = viewModel ?: viewModel {
            val repository = context.userSettingsRepository
            SettingsViewModel(repository, repository, component.analyticsTracker.get() as AnalyticsService)
        }
        val userContext = user ?: rememberUserContext()
        val navigationContext = navigation ?: currentNavigationContext()
        val scope = rememberCoroutineScope()
        // Keyed on the navigation context: recompositions with the same one reuse the coordinator,
        // and a new one gets a new coordinator.
        val coordinator = paywall ?: remember(navigationContext) {
            // The scope from rememberCoroutineScope is cancelled when this screen leaves the
            // composition, so anything launched in it stops then.
            PaywallCoordinator(scope, navigationContext, component.analyticsRepository.get() as PaywallRouter)
        }
        val settingsState = settings.state.collectAsState()
        val sessionState = userContext.authUser.collectAsState()
        // remember keeps one account flow per user context, so recompositions do not hand
        // collectAsState a new flow and restart collection; the account reads null until its first
        // value.
        val accountState = remember(userContext) { userContext.accountFlow() }.collectAsState(null)
        // Subscriptions read as an empty list until the flow emits, and reading value here makes
        // the screen recompose when the list changes.
        val subscriptions = remember(userContext) { userContext.subscriptions() }.collectAsState(emptyList()).value
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Both sections are invoked with the current composer and a changed mask of 0, so they
            // compose inside this column, tools menu first.
            ToolsMenuContent(userContext, settings, navigationContext, settingsState).invoke(currentComposer, 0)
            ScreenContent(
                subscriptions, settings, userContext, navigationContext, context, sessionState, accountState,
                coordinator, uriHandler ?: LocalUriHandler.current, settingsState, auth ?: context.authService, 3,
            ).invoke(currentComposer, 0)
        }
    }
}
