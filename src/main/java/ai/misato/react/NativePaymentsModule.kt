/*
 * Connects the app's billing manager to JavaScript through three promise-based calls. Each call
 * runs in a coroutine on the module's main-thread scope. getProducts walks every PlanKind, reads
 * the Play product details the billing manager has loaded, and turns each one into a map of id,
 * tier, price, period and an optional discount. buy checks the billing manager, the current
 * activity, the signed-in user, the plan and its offer, in that order. It then stores a callback
 * in BillingHost.reactClient before starting the Play purchase flow. restorePurchases only reports
 * whether the billing manager already holds a latest purchase.
 */
package ai.misato.react

import ai.misato.schema.LoginFunnel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import app.misato.form.userContextManager
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.paywall.BillingHost
import ai.misato.client.core.PlanKind

/**
 * Native Android implementation of NativePaymentsModule using Google Play billing
 */
class NativePaymentsModule(
    private val context: ReactApplicationContext
) : NativePaymentsModuleSpec(context) {

    /**
     * Runs every bridge call. The SupervisorJob keeps one failed launch from cancelling the
     * others, and Dispatchers.Main puts all billing manager calls and promise settling on the main
     * thread.
     */
    private val scope: CoroutineScope

    init {
        val job = SupervisorJob()
        scope = CoroutineScope(job + Dispatchers.Main)
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * Gets available products with pricing information from Google Play
     */
    override fun getProducts(promise: Promise) {
        // The promise is settled inside the coroutine, so the bridge call returns at once. Any
        // throwable from the billing manager ends in the PRODUCTS_ERROR rejection below.
        scope.launch {
            try {
                val billingManager = BillingHost.billingManager
                val products = Arguments.createArray()

                // With no billing manager yet, the loop is skipped and JS receives an empty array
                // rather than an error.
                if (billingManager != null) {
                    for (plan in PlanKind.entries) {
                        val details = billingManager.findProductDetails(plan)
                        // Plans whose product details are not loaded are left out of the result.
                        details ?: continue
                        
                        // Get the cheapest pricing phase which might contain a discount
                        val cheapestPhase = billingManager.getCheapestPricingPhase(details)
                        
                        // Get the most expensive pricing phase (usually the regular price)
                        val regularPhase = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.let { phases ->
                            var highestPhase: ProductDetails.PricingPhase? = null
                            // Starting below zero means the first phase always wins the first
                            // comparison, so a list of only free phases still yields a phase. An
                            // empty list yields null.
                            var highestPrice = -1L
                            for (phase in phases) {
                                // Strictly greater keeps the earliest phase on a tie. Only the
                                // first subscription offer's phases are compared.
                                if (phase.priceAmountMicros > highestPrice) {
                                    highestPhase = phase
                                    highestPrice = phase.priceAmountMicros
                                }
                            }
                            highestPhase
                        }
                        // A product with no cheapest phase is skipped before any map is built.
                        cheapestPhase ?: continue
                        // This holds the cheapest phase's price, which becomes the discount price.
                        // realPrice below holds the highest phase's price, which becomes the
                        // listed price.
                        val regularPrice = cheapestPhase.priceAmountMicros
                        // Products whose first offer has no pricing phases are also dropped.
                        if (regularPhase != null) {
                            val realPrice = regularPhase.priceAmountMicros
                            
                            // Map PlanKind to our tier structure
                            val tier = when (plan) {
                                // The when has no else branch, so a new PlanKind entry will not
                                // compile until it is given a tier.
                                PlanKind.BasicMonthlySub, PlanKind.BasicYearlySub -> "basic"
                                PlanKind.MonthlySub, PlanKind.YearlySub,
                                    -> "pro"
                            }

                            // Convert to our Product interface format
                            val productMap = Arguments.createMap().apply {
                                // The id comes from the Play product details, not from the
                                // PlanKind.
                                putString("id", details.productId)
                                putString("tier", tier)
                                
                                // Convert prices to actual currency amounts (divide by 1,000,000)
                                putDouble("price", realPrice / 1_000_000.0)
                                // Currency code and formatted text come from the same highest
                                // phase as the price, so all three agree.
                                putString("priceCurrency", regularPhase.priceCurrencyCode)
                                putString("formattedPrice", regularPhase.formattedPrice)
                                putString("platform", "google")
                                
                                // Billing period
                                val periodMap = Arguments.createMap().apply {
                                    // The count is always 1; only the unit changes with the
                                    // phase's ISO 8601 billing period.
                                    putDouble("value", 1.0)
                                    // Only one-month, one-year and one-week periods are matched
                                    // exactly; any other period string reports month.
                                    when (regularPhase.billingPeriod) {
                                        "P1M" -> putString("unit", "month")
                                        "P1Y" -> putString("unit", "year")
                                        "P1W" -> putString("unit", "week")
                                        else -> putString("unit", "month")
                                    }
                                }
                                putMap("period", periodMap)
                                
                                // Add discount info if the cheapest pricing phase differs from the regular price
                                if (regularPrice != realPrice) {
                                        // Example: a trial phase at 0 micros and a regular phase
                                        // at 9_990_000 micros give a listed price of 9.99 and a
                                        // discount with price 0.0, whose period follows the trial
                                        // phase.
                                        val discountMap = Arguments.createMap().apply {
                                            putDouble("price", regularPrice / 1_000_000.0)
                                            putString("formattedPrice", cheapestPhase.formattedPrice)
                                            
                                            // Convert BillingPeriod to Period format
                                            val discountPeriodMap = Arguments.createMap().apply {
                                                putDouble("value", 1.0)
                                                when (cheapestPhase.billingPeriod) {
                                                    "P1M" -> putString("unit", "month")
                                                    "P1Y" -> putString("unit", "year")
                                                    "P1W" -> putString("unit", "week")
                                                    else -> putString("unit", "month")
                                                }
                                            }
                                            putMap("period", discountPeriodMap)
                                        }
                                        putMap("discount", discountMap)
                                }
                            }

                            // Products are pushed in PlanKind declaration order.
                            products.pushMap(productMap)
                        }
                    }
                }

                // Resolves even when nothing was pushed, so an empty array can mean either no
                // billing manager or no loaded details.
                promise.resolve(products)
            } catch (e: Throwable) {
                promise.reject("PRODUCTS_ERROR", "Failed to get products: ${e.message}", e)
            }
        }
    }

    /**
     * Initiates a purchase for the specified product
     */
    override fun buy(productId: String, promise: Promise) {
        // Each check below rejects and then returns from the coroutine, so at most one rejection
        // is sent before the billing flow starts.
        scope.launch {
            try {
                val billingManager = BillingHost.billingManager
                val activity = context.currentActivity

                if (billingManager == null) {
                    // Casting null to Throwable? selects the reject overload that takes a
                    // throwable, because a bare null would match more than one overload.
                    promise.reject("PURCHASE_ERROR", "Billing client not initialized", null as Throwable?)
                    return@launch
                }

                if (activity == null) {
                    promise.reject("PURCHASE_ERROR", "No activity available for purchase flow", null as Throwable?)
                    return@launch
                }

                // Get current user
                // Only a signed-in user context carries a user id; every other state rejects as not
                // logged in.
                val userId = context.userContextManager.state.value.userId ?: run {
                    promise.reject("PURCHASE_ERROR", "User not logged in", null as Throwable?)
                    return@launch
                }

                // Find the plan kind for this product ID
                val planKind = PlanKind.entries.find { it.productId == productId }
                if (planKind == null) {
                    promise.reject("PURCHASE_ERROR", "Product not found: $productId", null as Throwable?)
                    return@launch
                }

                // Get product details
                val productDetails = billingManager.findProductDetails(planKind)
                if (productDetails == null) {
                    promise.reject("PURCHASE_ERROR", "Product details not available: $productId", null as Throwable?)
                    return@launch
                }

                // Get the best offer (free trial if available, otherwise base plan)
                val offer = billingManager.getFreeTrialOffer(productDetails) 
                    ?: billingManager.getBasePlanOffer(productDetails)
                
                // Null only when neither a free-trial offer nor a base-plan offer exists.
                if (offer == null) {
                    promise.reject(
                        "PURCHASE_ERROR",
                        "No subscription offer available for product: $productId",
                        null as Throwable?,
                    )
                    return@launch
                }

                // Set up the callback for purchase completion
                BillingHost.reactClient = { success: Boolean, error: Throwable? ->
                    if (success) {
                        // The callback is assigned before the flow launches, and each buy call
                        // replaces the previous one. Success resolves true, a failure with an
                        // error rejects, and a failure without an error resolves false.
                        promise.resolve(true)
                    } else if (error != null) {
                        promise.reject("PURCHASE_ERROR", "Purchase failed: ${error.message}", error)
                    } else {
                        promise.resolve(false)
                    }
                }

                // Launch the billing flow
                billingManager.launchBillingFlow(
                    accountId = userId,
                    productDetails = productDetails,
                    subscriptionOfferDetails = offer,
                    funnel = LoginFunnel.login,
                )

            } catch (e: Throwable) {
                // Only a throwable from the checks or from launchBillingFlow itself lands here.
                // After a successful launch, the promise is settled only through the callback
                // above.
                promise.reject("PURCHASE_ERROR", "Failed to purchase product: ${e.message}", e)
            }
        }
    }

    /**
     * Restores previous purchases by checking the billing manager
     */
    override fun restorePurchases(promise: Promise) {
        scope.launch {
            try {
                val billingManager = BillingHost.billingManager
                
                if (billingManager != null) {
                    // Nothing is queried again here: the result reflects whatever latestPurchase
                    // the billing manager already holds, and is true when one exists.
                    val latestPurchase = billingManager.latestPurchase
                    promise.resolve(latestPurchase != null)
                } else {
                    // A missing billing manager is reported as nothing to restore, not as an
                    // error.
                    promise.resolve(false)
                }
            } catch (e: Throwable) {
                promise.reject("RESTORE_ERROR", "Failed to restore purchases: ${e.message}", e)
            }
        }
    }

    companion object {
        /**
         * The module name returned by getName.
         */
        const val NAME = "NativePaymentsModule"
    }
}
