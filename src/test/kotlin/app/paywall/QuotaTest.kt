/*
 * Runs the free-tier photo-capture quota end to end against a local backend. A Statsig override
 * sets the free tier's limits, a real user context manager signs up a new email user, and
 * rememberQuota is composed inside an activity with that user provided. The test adds receipts
 * through the quota itself, the subscription repository and the receipt ledger, and waits on the
 * composed QuotaTuple after each step. Teardown undoes the shared state in order: the override,
 * the user context, the manager, the Firebase sign-in and then the backend.
 */
package app.paywall

import ai.misato.await
import ai.misato.auth.LoginMode
import ai.misato.backend.LocalBackend
import ai.misato.schema.FreePricingTier
import ai.misato.schema.ProPricingTier
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.analytics.CompositeAnalytics
import app.datastore.dataStore
import app.location.LocationTrackerHolder
import app.misato.files.LocalStorageContext
import app.misato.form.LocalUserContext
import app.misato.form.UserContextManagerImpl
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.misato.overlay.userSettings
import app.misato.session.FirebaseAuthService
import app.renrevel.InitializationMonitor
import app.renrevel.StatsigUserManager
import app.renrevel.UpdatesMonitor
import app.root.WithNavigationContext
import com.google.firebase.auth.FirebaseAuth
import com.statsig.androidsdk.Statsig
import component.Component
import device.deviceInfo
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The photo-capture quota of a free account: the tier's allowance, less the tier's receipts in the
 * account's ledger, plus the captures earned on the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuotaTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each test instance starts its own local backend as a field, and stop() shuts it down last,
     * after the Firebase user is signed out.
     */
    private val backend = LocalBackend.start()
    private val auth = FirebaseAuthService(context)
    /**
     * Built from the same application context as the fields above. Its state flow is what the test
     * waits on to learn when the signed-up user is ready.
     */
    private val manager = UserContextManagerImpl(
        auth, context.userSettings, CompositeAnalytics(context),
        LocalStorageContext(context.filesDir.path, context.cacheDir.path), context.deviceInfo,
        LocationTrackerHolder.getLocationTracker(context),
        StatsigUserManager(context.dataStore, context, InitializationMonitor(), UpdatesMonitor()),
    )

    @After
    fun stop() {
        // Statsig overrides are process-wide, so the paywall config is removed first and cannot
        // reach another test.
        Statsig.removeOverride("paywall_config")
        (manager.state.value.asUserContext() as? Component)?.close()
        // The user context that the manager produced is closed before the manager itself.
        manager.close()
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    @Test
    fun eachReceiptOfTheTierUsesOneOfItsCapturesAndEarnedCapturesAddToThem() {
        // Every limit gets 10 except totalPhotoCaptures, which gets 2, so a starting quota of 2
        // can only come from that key.
        val limits = listOf(
            "totalPhotoCaptures", "totalSplats", "totalGeneratedModels", "totalScenes", "layersPerScene",
            "minImagesPerCapture", "minCaptureVideoLengthSeconds", "maxImagesPerSplat", "splatVideoLengthSeconds",
            "splatVideoSizeMB", "maxImagesPerPhotoCaptureOnDevice", "photoCaptureVideoLengthSecondsOnDevice",
            "photoCaptureVideoSizeMBOnDevice", "maxImagesPerPhotoCaptureCloud", "photoCaptureVideoLengthSecondsCloud",
            "photoCaptureVideoSizeMBCloud",
        ).associateWith { if (it == "totalPhotoCaptures") 2 else 10 }
        // The override is set before any user exists, so the first quota read already sees these
        // limits.
        Statsig.overrideConfig("paywall_config", mapOf("free" to limits))
        // The manager signs in anonymously first; the sign-up then replaces that user.
        await { manager.state.first { it is UserContextState.Update } }
        val uid = await { auth.signInWithEmail("ada@example.com", "secret-1", LoginMode.SignUp) }
        // Both conditions are checked so the state taken is the signed-up user and not the earlier
        // anonymous one.
        val user = await { manager.state.first { it.userId == uid && !it.asUserContext()!!.authUser.value.isAnonymous } }.asUserContext()!!
        // The composition writes this on every recomposition, so the waits below poll it rather
        // than read it once.
        var quota: QuotaTuple? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent {
            // rememberQuota reads the user from LocalUserContext and runs inside a navigation
            // context, so both are provided around it.
            CompositionLocalProvider(LocalUserContext provides user) { WithNavigationContext { quota = rememberQuota() } }
        }

        // 2 is the totalPhotoCaptures allowance, with no receipts yet.
        compose.waitUntil(10_000) { quota?.availableQuota == 2 }
        assertEquals(null, quota!!.resetDate)
        await { quota!!.createReceipt() }
        // An allowance of 2 minus 1 receipt leaves 1.
        compose.waitUntil(10_000) { quota?.availableQuota == 1 }
        // A receipt of another tier leaves the free tier's captures; one earned on the device adds one.
        await { user.subscriptionRepository.value!!.purchase(ProPricingTier.instance, System.currentTimeMillis()) }
        // Earns one free-tier capture, with a count of 1.
        await { user.receiptLedger.purchase(FreePricingTier.instance, 1) }
        // An allowance of 2, minus 1 free receipt, plus 1 earned, gives 2. The Pro purchase
        // changes nothing.
        compose.waitUntil(10_000) { quota?.availableQuota == 2 }
        await { quota!!.createReceipt() }
        await { quota!!.createReceipt() }
        // Two more receipts give 2 - 3 + 1 = 0.
        compose.waitUntil(10_000) { quota?.availableQuota == 0 }
        // The quota ends with its composition.
        activity.get().setContent {}
        compose.waitForIdle()
        // The activity is destroyed only after waitForIdle, so the emptied composition has settled
        // first.
        activity.destroy()
    }
}
