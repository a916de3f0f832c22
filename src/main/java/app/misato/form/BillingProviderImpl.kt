/*
 * Turns the user's Play purchases into entitlements. purchases starts empty, and each purchase
 * report the billing client sends to its listener replaces the whole list. Failed reports, other
 * than a user cancel, set the shared error flow to the store's debug message. The connection is
 * started once, in the constructor, and its setup and disconnect callbacks change nothing.
 */
package app.misato.form

import ai.misato.client.core.PlanKind
import ai.misato.schema.PricingTier
import android.content.Context
import app.misato.overlay.UserSettings
import billing.Billing
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.Entitlement
import model.EntitlementSource
import session.Session

/**
 * The user's Play purchases as entitlements: each purchase of a plan the paywall sells entitles
 * the user to that plan's tier. The store reports purchases to the listener; until it does, the
 * user has none.
 */
class BillingProviderImpl(
    val scope: CoroutineScope,
    val session: StateFlow<Session>,
    val settings: UserSettings,
    val error: MutableStateFlow<String?>,
    context: Context,
) : Billing {
    override val purchases = MutableStateFlow<List<Entitlement>>(emptyList())

    val client: BillingClient = BillingClient.newBuilder(context)
        .setListener { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                // The list is replaced, not appended to, so the flow holds exactly the mappable
                // purchases of the latest OK report; a purchase that matches no PlanKind is
                // dropped.
                purchases.value = list.mapNotNull { it.toEntitlement() }
            } else if (result.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                // Reached for any code other than a user cancel, and also for an OK report whose
                // list is null, since that fails the first test.
                error.value = result.debugMessage
            }
        }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        client.startConnection(object : BillingClientStateListener {
            // Neither the setup result nor a disconnection touches any state, so purchases changes
            // only through the listener above.
            override fun onBillingSetupFinished(result: BillingResult) = Unit

            override fun onBillingServiceDisconnected() = Unit
        })
    }

    private fun Purchase.toEntitlement(): Entitlement? {
        // Matches the first PlanKind, in declaration order, whose productId is among the
        // purchase's products; a purchase matching none gives null.
        val plan = PlanKind.entries.firstOrNull { it.productId in products } ?: return null
        // A plan whose name starts with "Basic" gives the basic tier; every other plan gives pro.
        val tier = PricingTier.fromValue(if (plan.name.startsWith("Basic")) "basic" else "pro")
        // purchaseTime is the Play purchase time in epoch milliseconds, passed on as a Double.
        return Entitlement(
            purchaseToken,
            EntitlementSource.Purchase,
            tier,
            plan.productId,
            purchaseTime.toDouble(),
            true,
            null,
            null,
            null,
            null,
        )
    }
}
