package app.paywall

import ai.misato.await
import ai.misato.auth.LoginMode
import ai.misato.backend.LocalBackend
import ai.misato.navigation.NavigationContext
import ai.misato.schema.PopUpFunnel
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.analytics.CompositeAnalytics
import app.datastore.dataStore
import app.experiments.FeatureFlagObserver
import app.location.LocationTrackerHolder
import app.misato.files.LocalStorageContext
import app.misato.form.LocalUserContext
import app.misato.form.UserContextManagerImpl
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.misato.overlay.userSettings
import app.misato.session.FirebaseAuthService
import app.navigation.currentNavigationContext
import app.renrevel.InitializationMonitor
import app.renrevel.RenreVel
import app.renrevel.StatsigApi
import app.renrevel.StatsigUserManager
import app.renrevel.UpdatesMonitor
import app.root.WithNavigationContext
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.statsig.androidsdk.StatsigUser
import component.Component
import device.deviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The native paywall for a signed-in user: Play's stand-in sells nothing, so nothing can be bought. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeFunnelScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = LocalBackend.start()
    private val auth = FirebaseAuthService(context)
    private val initialization = InitializationMonitor()
    private val updates = UpdatesMonitor()
    private val statsig = StatsigUserManager(context.dataStore, context, initialization, updates)
    private val manager = UserContextManagerImpl(
        auth, context.userSettings, CompositeAnalytics(context),
        LocalStorageContext(context.filesDir.path, context.cacheDir.path), context.deviceInfo,
        LocationTrackerHolder.getLocationTracker(context), statsig,
    )

    @After
    fun stop() {
        (manager.state.value.asUserContext() as? Component)?.close()
        manager.close()
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    /** Opens the paywall over "Home" for a new signed-in account; returns its uid once the paywall shows, unpaid. */
    private fun openPaywall(): String {
        // The manager signs in anonymously first; the sign-up then replaces that user.
        await { manager.state.first { it is UserContextState.Update } }
        val uid = await { auth.signInWithEmail("ada@example.com", "secret-1", LoginMode.SignUp) }
        val user = await { manager.state.first { it.userId == uid && !it.asUserContext()!!.authUser.value.isAnonymous } }.asUserContext()!!
        val flags = FeatureFlagObserver(initialization, RenreVel(StatsigApi(), updates, initialization, Dispatchers.Default))
        statsig.update(CoroutineScope(Dispatchers.Default), StatsigUser(uid))

        lateinit var root: NavigationContext
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BillingHost.Content {
                CompositionLocalProvider(LocalUserContext provides user) {
                    WithNavigationContext {
                        root = currentNavigationContext()
                        Text("Home")
                    }
                }
            }
        }
        compose.runOnIdle {
            root.pushWithCallbacks(false, null) {
                UpgradeFunnelScreen(PopUpFunnel.popUp, false, upgradeVm = UpgradeViewModel(flags), featureGateVm = FeatureGateViewModel(flags))
            }
        }

        // The BASIC_TIER flag is off: the Pro tier is offered, but the store has no plan for it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("No plans are available right now.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("PRO").assertExists()
        compose.onNodeWithText("Subscribe").assertIsNotEnabled()
        assertNull(BillingHost.billingManager!!.latestPurchase)
        return uid
    }

    @Test
    fun thePaywallShowsTheTierButSellsNothingAndCloses() {
        openPaywall()
        compose.onNodeWithContentDescription("Close").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("PRO").assertDoesNotExist()
        compose.onNodeWithText("Home").assertExists()
    }

    @Test
    fun thePaywallClosesItselfOnceTheAccountHoldsPro() {
        val uid = openPaywall()
        // The test's own purchase, as the backend records it on the account: a Pro subscription.
        val pro = mapOf("type" to "iap", "tier" to "pro", "createdAt" to 1.0, "expiresAt" to System.currentTimeMillis() + 86_400_000.0)
        await { FirebaseFirestore.getInstance().document("account/$uid").update("subscriptions", mapOf("p1" to pro)).await() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("PRO").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Home").assertExists()
    }
}
