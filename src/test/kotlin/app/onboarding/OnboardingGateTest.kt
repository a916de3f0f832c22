/*
 * Builds its own user context manager and auth service against a local backend, under a bare
 * Application, and checks the onboarding gate for a newly signed-up account. The test signs up and
 * waits for the non-anonymous context. It composes a workspace for that user under a navigation
 * context and reads the state that rememberOnboardingState reports. The gate must report
 * Onboarding, and the paywall router must be asked for its config. Teardown cancels the paywall
 * scope, closes the context and the manager, signs out and stops the backend, in that order.
 */
package app.onboarding

import ai.misato.await
import ai.misato.auth.LoginMode
import ai.misato.backend.LocalBackend
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.analytics.CompositeAnalytics
import app.config.ConfigEvent
import app.datastore.dataStore
import app.location.LocationTrackerHolder
import app.misato.files.LocalStorageContext
import app.misato.form.LocalUserContext
import app.misato.form.UserContextManagerImpl
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.misato.overlay.userSettings
import app.misato.session.FirebaseAuthService
import app.navigation.currentNavigationContext
import app.paywall.PaywallCoordinator
import app.paywall.PaywallRouter
import app.renrevel.InitializationMonitor
import app.renrevel.StatsigUserManager
import app.renrevel.UpdatesMonitor
import app.root.WithNavigationContext
import com.google.firebase.auth.FirebaseAuth
import component.Component
import device.deviceInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding gate for a new account: it is sent to onboarding, which starts with the onboarding paywall. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingGateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A field, so each test instance starts its own backend, which stop shuts down.
     */
    private val backend = LocalBackend.start()
    private val auth = FirebaseAuthService(context)
    /**
     * Assembled by hand from services built on the application context.
     */
    private val manager = UserContextManagerImpl(
        auth, context.userSettings, CompositeAnalytics(context),
        LocalStorageContext(context.filesDir.path, context.cacheDir.path), context.deviceInfo,
        LocationTrackerHolder.getLocationTracker(context),
        StatsigUserManager(context.dataStore, context, InitializationMonitor(), UpdatesMonitor()),
    )
    /**
     * A main-dispatcher scope for the paywall coordinator; its own Job lets stop cancel every
     * paywall coroutine at once.
     */
    private val paywalls = CoroutineScope(Dispatchers.Main + Job())

    @After
    fun stop() {
        paywalls.cancel()
        (manager.state.value.asUserContext() as? Component)?.close()
        manager.close()
        // Signing out clears the Firebase user, so a later test does not begin with this account.
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    @Test
    fun aNewAccountWithoutItsUsageIsSentToTheOnboardingPaywall() {
        // The manager signs in anonymously first; the sign-up then replaces that user.
        await { manager.state.first { it is UserContextState.Update } }
        val uid = await { auth.signInWithEmail("ada@example.com", "secret-1", LoginMode.SignUp) }
        val user = await { manager.state.first { it.userId == uid && !it.asUserContext()!!.authUser.value.isAnonymous } }.asUserContext()!!
        // The router asks the paywall experiment first: that the onboarding paywall is being routed.
        val routed = CompletableDeferred<Unit>()
        // The config flow completes routed when collected and then suspends for good. routed
        // therefore records that the router asked, while no config event is ever emitted.
        val router = PaywallRouter({ flow<ConfigEvent> { routed.complete(Unit); awaitCancellation() } }, CompositeAnalytics(context))
        // Written from composition and read by waitUntil; Unknown is its value until the gate
        // decides.
        var state = OnboardingState.Unknown
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalUserContext provides user) {
                WithNavigationContext {
                    val navigation = currentNavigationContext()
                    // remember keeps one coordinator across recompositions, bound to the test's
                    // scope and this navigation context.
                    state = rememberOnboardingState(remember { PaywallCoordinator(paywalls, navigation, router) })
                    Text("Workspace")
                    // The overlay is composed in every state except Onboarded, including Unknown
                    // and Onboarding.
                    if (state != OnboardingState.Onboarded) OnboardingOverlay()
                }
            }
        }

        compose.waitUntil(10_000) { state != OnboardingState.Unknown }
        assertEquals(OnboardingState.Onboarding, state)
        // Completes only once the router has collected the experiment config.
        await { routed.await() }
    }
}
