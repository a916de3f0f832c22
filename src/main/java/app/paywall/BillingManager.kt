/*
 * Wraps the Play Billing client for the paywall. Construction starts the connection. On success it
 * loads subscription details for every PlanKind, so lookups like findProductDetails only find data
 * after that. connectionState gates launchBillingFlow. The Play listener stores purchases for
 * latestPurchase and reports results to BillingHost.reactClient. The offer and pricing helpers are
 * pure lookups over ProductDetails that the caller passes in.
 */
package app.paywall

import ai.misato.analytics.AnalyticsService
import ai.misato.client.core.BillingClient
import ai.misato.client.core.PlanKind
import ai.misato.schema.UpgradeFunnel
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.scope.BaseAction
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.android.billingclient.api.BillingClient as PlayBillingClient

class BillingManager(
    context: Context,
    private val activity: Activity,
    private val analytics: AnalyticsService
) : BaseAction(), BillingClient {
    private val connectionState = mutableStateOf(Access.Disconnected)
    internal var productDetailsList: List<ProductDetails> = emptyList()
    /**
     * Starts as the same empty list as productDetailsList. findProductDetails searches only this
     * list, so it returns null until something assigns it.
     */
    internal var subscriptionDetails: List<ProductDetails> = productDetailsList
    private var purchases = arrayListOf<Purchase>()
    private var upgradeFunnel: UpgradeFunnel? = null

    /**
     * On an OK result with a non-null list, the stored purchases are replaced rather than merged.
     * The host callback fires for every update, including failures and cancellations, with false
     * for any non-OK code.
     */
    private val billingClient: PlayBillingClient =
        PlayBillingClient.newBuilder(context)
            .setListener { result, purchaseList ->
                if (result.responseCode == PlayBillingClient.BillingResponseCode.OK && purchaseList != null) {
                    this.purchases.clear()
                    this.purchases.addAll(purchaseList)
                }
                BillingHost.reactClient?.invoke(result.responseCode == PlayBillingClient.BillingResponseCode.OK, null)
            }
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()

    /**
     * Keeps only purchases that include at least one PlanKind product id, then returns the one
     * with the greatest purchaseTime. It is null when nothing matches or no update has arrived
     * yet.
     */
    val latestPurchase: Purchase?
        get() {
            val productIds = PlanKind.entries
                .map { it.productId }
            return purchases
                .filter { purchase ->
                    purchase.products.intersect(productIds).any()
                }
                .maxByOrNull { it.purchaseTime }
        }

    /**
     * On a newly built object the state is always Disconnected, so the connection always starts
     * here. Product details are refreshed only after setup reports OK. A failed setup or a later
     * disconnect just sets Disconnected.
     */
    init {
        if (connectionState.value == Access.Disconnected) {
            setConnectionState(Access.Connecting)
            billingClient.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        if (result.responseCode == PlayBillingClient.BillingResponseCode.OK) {
                            setConnectionState(Access.Connected)
                            refreshProductDetails()
                        } else {
                            setConnectionState(Access.Disconnected)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        setConnectionState(Access.Disconnected)
                    }
                })
        }
    }

    /**
     * Backed by Compose state, so composables that read connectionState recompose when it changes.
     */
    override fun setConnectionState(state: Access) {
        connectionState.value = state
    }

    fun findProductDetails(product: PlanKind): ProductDetails? {
        val productId = product.productId
        return subscriptionDetails.find { productDetails ->
            productDetails.productId == productId
        }
    }

    /**
     * Does nothing unless setup has finished with OK. The funnel is stored before the flow starts
     * so that it is set while the purchase is in progress. accountId is attached to the flow
     * params as the account identifier.
     */
    fun launchBillingFlow(
        accountId: String,
        productDetails: ProductDetails,
        subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails,
        funnel: UpgradeFunnel,
    ) {
        // Check connection state
        if (connectionState.value != Access.Connected) {
            return
        }

        // Store the upgrade funnel
        this.upgradeFunnel = funnel

        val productParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(subscriptionOfferDetails.offerToken)
                .build()
        )
        val flowParamsBuilder = BillingFlowParams.newBuilder()
        flowParamsBuilder.setProductDetailsParamsList(productParamsList)
        flowParamsBuilder.setObfuscatedAccountId(accountId)

        billingClient.launchBillingFlow(
            activity,
            flowParamsBuilder.build()
        )
    }

    /**
     * Picks the first offer whose first pricing phase costs 0 micros. It is null for a null
     * product, a product with no offers, or one with no free first phase.
     */
    fun getFreeTrialOffer(productDetails: ProductDetails?): ProductDetails.SubscriptionOfferDetails? {
        return productDetails?.subscriptionOfferDetails
            ?.firstOrNull { productOffer ->
                productOffer.pricingPhases.pricingPhaseList
                    .firstOrNull()
                    ?.priceAmountMicros == 0L
            }
    }

    /**
     * A base plan has no offer id, so the first offer with a null offerId is treated as the base
     * plan.
     */
    fun getBasePlanOffer(productDetails: ProductDetails?): ProductDetails.SubscriptionOfferDetails? {
        return productDetails?.subscriptionOfferDetails
            ?.firstOrNull { productOffer -> productOffer.offerId == null }
    }

    /**
     * Looks only at the first offer's phases. The strict comparison keeps the earlier phase on
     * ties. For example, phases of 0 and 9,990,000 micros give the 0 phase. An empty phase list
     * leaves cheapest null.
     */
    fun getCheapestPricingPhase(productDetails: ProductDetails?): ProductDetails.PricingPhase? {
        val productOffer = productDetails
            ?.subscriptionOfferDetails
            ?.firstOrNull()
        val pricingPhases = productOffer
            ?.pricingPhases
            ?.pricingPhaseList
            ?: return null
        var cheapest: ProductDetails.PricingPhase? = null
        var lowestPrice = Long.MAX_VALUE
        for (pricingPhase in pricingPhases) {
            if (pricingPhase.priceAmountMicros < lowestPrice) {
                cheapest = pricingPhase
                lowestPrice = pricingPhase.priceAmountMicros
            }
        }
        return cheapest
    }

    /**
     * productSkus is never filled here, so only the second launch runs. It gets every PlanKind
     * product id and the argument 1.
     */
    fun refreshProductDetails() {
        val productSkus = ArrayList<String>()
        val subsSkus = ArrayList<String>()
        for (plan in PlanKind.entries) {
            subsSkus.add(plan.productId)
        }
        if (productSkus.isNotEmpty()) {
            scope.launch { with(ProductQueryLambda(this@BillingManager, productSkus, 0)) { invoke() } }
        }
        if (subsSkus.isNotEmpty()) {
            scope.launch { with(ProductQueryLambda(this@BillingManager, subsSkus, 1)) { invoke() } }
        }
    }

    companion object {
        /**
         * Builds one Product entry per sku with the given type and runs the suspend query on
         * Dispatchers.IO. The result is returned unchanged, including error responses. Being in
         * the companion lets it reach the private billingClient.
         */
        suspend fun queryProductDetails(
            manager: BillingManager,
            skuList: ArrayList<String>,
            productType: String
        ): ProductDetailsResult {
            val productList = skuList.map { sku ->
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(sku)
                    .setProductType(productType)
                    .build()
            }
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            return withContext(Dispatchers.IO) {
                manager.billingClient.queryProductDetails(params)
            }
        }
    }
}
