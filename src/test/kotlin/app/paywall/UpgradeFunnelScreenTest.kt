/*
 * Exercises the onboarding paywall of the running app. Each test starts MainActivity and waits
 * until the upgrade screen shows with no plan to buy. It then closes the screen, delivers a Play
 * purchase, or follows the screen into the React onboarding surface. One local backend serves
 * every test in the class: it starts before the first and stops after the last, while the compose
 * rule gives each test a fresh activity. Delivered purchases stay with the application's billing
 * manager, so the purchase test clears them in a finally block.
 */
package app.paywall

import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.await
import ai.misato.backend.LocalBackend
import ai.misato.client.core.PlanKind
import ai.misato.react.JsSide
import ai.misato.react.NativeNavigationModule
import ai.misato.schema.ProPricingTier
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.misato.form.asUserContext
import app.misato.form.userContextManager
import billing.pricingTier
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.facebook.react.bridge.JavaOnlyArray
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The native upgrade screen of the running app, as a new user's start opens it (the onboarding
 * paywall): Play's stand-in sells nothing, so nothing can be bought there.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeFunnelScreenTest {
    companion object {
        /**
         * Declared lateinit because start() assigns it. The companion keeps it for the whole
         * class.
         */
        private lateinit var backend: LocalBackend

        // Started before the application, whose user context manager talks to it.
        @BeforeClass
        @JvmStatic
        fun start() {
            backend = LocalBackend.start()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.stop()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** The new user's onboarding opens the upgrade screen: it offers the Pro tier, unpaid. */
    private fun openPaywall() {
        // The router waits for the paywall experiment, then opens the native screen. The BASIC_TIER
        // flag is off: the Pro tier is offered, but the store has no plan for it.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("No plans are available right now.").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("PRO").assertExists()
        compose.onNodeWithText("Subscribe").assertIsNotEnabled()
        // No purchase has been recorded yet, so any later purchase comes from the test itself.
        assertNull(BillingHost.billingManager!!.latestPurchase)
    }

    @Test
    fun aNewUsersStartOpensTheUpgradeScreenWhichSellsNothingAndCloses() {
        openPaywall()
        // Opening it tracks paywall_viewed once (its effect, BridgeLambda kind 4); the app's sink logs each event.
        assertEquals(1, ShadowLog.getLogsForTag(compose.activity.packageName).count { it.msg.startsWith("track paywall_viewed ") })
        compose.onNodeWithContentDescription("Close").performClick()
        compose.waitForIdle()
        // Once the screen is closed, its PRO label is gone.
        compose.onNodeWithText("PRO").assertDoesNotExist()
    }

    @Test
    fun aPurchaseFromTheStoreUnlocksItsPlanAndThePlanOnTheAccountClosesTheScreen() {
        openPaywall()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val manager = compose.activity.userContextManager
        // Waits for the manager's state for this uid, because entitlements are read from that
        // user's context.
        val user = await { manager.state.first { it.userId == uid } }.asUserContext()!!
        // The test's own purchase, as Play reports it: the user is entitled to the plan's tier.
        BillingClient.deliverPurchases(
            BillingClient.BillingResponseCode.OK,
            listOf(Purchase("""{"productIds":["${PlanKind.YearlySub.productId}"],"purchaseTime":1,"purchaseToken":"t1"}""", "")),
        )
        try {
            // Blocks until the delivered purchase shows up in the user's entitlements as the Pro
            // tier.
            await { user.entitlements.first { it.pricingTier == ProPricingTier.instance } }
        } finally {
            // The store's purchases outlive the activity (the billing manager is the app's): none is left for the next test.
            BillingClient.deliverPurchases(BillingClient.BillingResponseCode.OK, emptyList())
        }
        // The backend records it on the account as a Pro subscription: nothing is left to buy, the screen closes.
        val pro = mapOf("type" to "iap", "tier" to "pro", "createdAt" to 1.0, "expiresAt" to System.currentTimeMillis() + 86_400_000.0)
        // expiresAt is 86,400,000 ms, one day, after now, so the subscription is current when the
        // screen reads it. The write goes straight to the account document.
        await { FirebaseFirestore.getInstance().document("account/$uid").update("subscriptions", mapOf("p1" to pro)).await() }
        // The PRO label disappears only once the account's subscription reaches the screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("PRO").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun submittingTheOnboardingAfterTheUpgradeScreenClosesItAndKeepsTheRoot() {
        // The JS side is started before the paywall opens, so the onboarding surface the paywall
        // leads to can be observed.
        val context = JsSide.start((compose.activity.application as MainApplication).reactHost)
        openPaywall()
        compose.onNodeWithContentDescription("Close").performClick()
        // Closed, the upgrade screen opens the onboarding; submitted, the onboarding closes and the root stays.
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().any { it.first == "onboarding" } }
        // The surface's props hold onSubmit as a map that carries a callback id under $callback.
        val onSubmit = JsSide.surfaces().single { it.first == "onboarding" }.second["onSubmit"] as Map<*, *>
        // Invokes that callback id through NativeNavigationModule with an empty argument array,
        // the way a submit from the onboarding arrives.
        JsSide.module<NativeNavigationModule>(context, "NativeNavigationModule").invokeCallback(onSubmit["\$callback"] as String, JavaOnlyArray())
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().none { it.first == "onboarding" } }
        // The Explore label showing means the root screen is still in place.
        compose.onNodeWithText("Explore").assertExists()
    }
}
