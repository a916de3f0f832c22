// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing 7.x), which is
// not served here. No store can be reached: the client connects, the store offers no product and
// holds no purchase, so every purchase check answers unpaid. Only a test's own call to
// [BillingClient.deliverPurchases] hands purchases to the listeners, as Play does after a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting

abstract class BillingClient {
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val ERROR = 6
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    abstract fun startConnection(listener: BillingClientStateListener)

    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult

    internal abstract fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        /**
         * The params are dropped and nothing is recorded, so build() here works without this call;
         * Play Billing's build() throws when pending purchases were not enabled.
         */
        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this

        fun build(): BillingClient {
            val listener = requireNotNull(listener) { "Please provide a valid listener for purchases updates." }
            val app = context.applicationContext
            // A process has one Application: the clients of an earlier one (a finished test's) are gone.
            clients.removeAll { it.app !== app }
            return StoreClient(listener, app).also { clients.add(it) }
        }
    }

    /** The store this stand-in talks to: it sells nothing, so queries come back empty. */
    private class StoreClient(val listener: PurchasesUpdatedListener, val app: Context) : BillingClient() {
        private val main = Handler(Looper.getMainLooper())

        override fun startConnection(listener: BillingClientStateListener) {
            main.post { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
        }

        /**
         * Always ITEM_UNAVAILABLE, and no purchase sheet opens, unlike the real client, which
         * launches Play's purchase flow.
         */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
            result(BillingResponseCode.ITEM_UNAVAILABLE)

        override fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
            ProductDetailsResult(result(BillingResponseCode.OK), emptyList())
    }

    companion object {
        private val clients = mutableListOf<StoreClient>()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)

        /** For tests only: hands purchases to every client's listener, as Play does after a purchase. */
        @VisibleForTesting
        @JvmStatic
        fun deliverPurchases(responseCode: Int, purchases: List<Purchase>?) {
            clients.toList().forEach { it.listener.onPurchasesUpdated(result(responseCode), purchases) }
        }

        private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
    }
}

/** The ktx form of the product query. */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    queryProductDetails(params)
