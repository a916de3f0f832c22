/*
 * Checks how BillingManager answers before and after the billing client delivers purchases. At
 * first it finds no plan details and no purchase; afterwards it reports the newest purchase of a
 * plan product. Each delivery's outcome is also passed to BillingHost.reactClient. The purchase
 * helper derives a purchase's time and token from one number.
 */
package app.paywall

import ai.misato.analytics.AnalyticsService
import ai.misato.client.core.PlanKind
import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    /**
     * Analytics that discards every call.
     */
    private val analytics = object : AnalyticsService {
        override fun track(eventName: String, properties: Map<*, *>) {}
        override fun identify(userId: String, properties: Map<*, *>) {}
        override fun setUserProperties(properties: Map<*, *>) {}
        override fun reset() {}
    }

    /**
     * For time 2 the token is t2, so each purchase built here gets its own token.
     */
    private fun purchase(product: String, time: Long) =
        Purchase("""{"productIds":["$product"],"purchaseTime":$time,"purchaseToken":"t$time"}""", "")

    @Test
    fun answersUnpaidUntilTheStoreReportsAPurchaseOfAPlan() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = BillingManager(activity, activity, analytics)
        // Idling the main looper lets the manager's queued startup work run before the first
        // lookups.
        ShadowLooper.idleMainLooper()
        // The store sells nothing and holds no purchase: no plan has details, nothing is bought.
        assertNull(manager.findProductDetails(PlanKind.YearlySub))
        assertNull(manager.latestPurchase)

        val results = mutableListOf<Boolean>()
        BillingHost.reactClient = { success, _ -> results.add(success) }
        // A product that is no plan doesn't count; of the plans, the newest purchase wins.
        BillingClient.deliverPurchases(
            BillingClient.BillingResponseCode.OK,
            listOf(purchase("some_other_product", 3), purchase(PlanKind.MonthlySub.productId, 1), purchase(PlanKind.YearlySub.productId, 2)),
        )
        // The other product has the latest time, 3, but is no plan. Between the plans, time 2
        // beats time 1, so the yearly purchase is the latest.
        assertEquals(listOf(PlanKind.YearlySub.productId), manager.latestPurchase?.products)
        // One OK delivery reports one success, however many purchases it carries.
        assertEquals(listOf(true), results)

        // A cancelled flow settles the purchase as failed and keeps the purchases already known.
        BillingClient.deliverPurchases(BillingClient.BillingResponseCode.USER_CANCELED, null)
        assertEquals(listOf(true, false), results)
        assertEquals(listOf(PlanKind.YearlySub.productId), manager.latestPurchase?.products)
        // Reset so the static callback does not reach into later tests.
        BillingHost.reactClient = null
    }
}
