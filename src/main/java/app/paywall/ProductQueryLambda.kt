package app.paywall

import kotlinx.coroutines.CoroutineScope

public class ProductQueryLambda(
    public val billingManager: BillingManager,
    public val productIds: ArrayList<*>,
    public val variant: Int,
) {

    /**
     * Variant 0 queries in-app products into subscriptionDetails; any other variant queries
     * subscriptions into productDetailsList, with the same product id list.
     */
    public suspend operator fun CoroutineScope.invoke(): Unit {
        when (this@ProductQueryLambda.variant) {
            0 -> {
                val billingManager = this@ProductQueryLambda.billingManager
                billingManager.subscriptionDetails = billingManager.queryProductDetails(this@ProductQueryLambda.productIds, "inapp")
            }

            else -> {
                val billingManager = this@ProductQueryLambda.billingManager
                billingManager.productDetailsList = billingManager.queryProductDetails(this@ProductQueryLambda.productIds, "subs")
            }
        }
    }
}
