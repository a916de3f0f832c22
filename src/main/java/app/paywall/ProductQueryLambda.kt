package app.paywall

import kotlinx.coroutines.CoroutineScope

public class ProductQueryLambda(
    public val billingManager: BillingManager,
    public val productIds: ArrayList<*>,
    public val variant: Int,
) {

    /**
     * Variant 0 queries in-app products into productDetailsList; any other variant queries
     * subscriptions into subscriptionDetails (the list findProductDetails reads), with the same
     * product id list.
     */
    public suspend operator fun CoroutineScope.invoke(): Unit {
        when (this@ProductQueryLambda.variant) {
            0 -> {
                val billingManager = this@ProductQueryLambda.billingManager
                billingManager.productDetailsList = BillingManager.queryProductDetails(billingManager, this@ProductQueryLambda.productIds as ArrayList<String>, "inapp").productDetailsList.orEmpty()
            }

            else -> {
                val billingManager = this@ProductQueryLambda.billingManager
                billingManager.subscriptionDetails = BillingManager.queryProductDetails(billingManager, this@ProductQueryLambda.productIds as ArrayList<String>, "subs").productDetailsList.orEmpty()
            }
        }
    }
}
