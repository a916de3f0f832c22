/*
 * Defers one of two actions behind a parameterless function: recording an upgrade click and
 * starting a subscription purchase, or building a capture session view model whose save callback
 * navigates. Each public constructor fills only the fields its kind reads and passes null for the
 * rest, so the !! dereferences in invoke and openSaved depend on the constructor that was used.
 * The purchase branch finds the paid and free phases in the selected offer before it logs and
 * bills. The view model branch wires openSaved as the save callback, which reads
 * navigationContext, editor and redirect.
 */
package app.paywall

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.schema.PricingTier
import ai.misato.schema.UpgradeFunnel
import ai.misato.session.SessionLaunchFrom
import ai.misato.session.SessionRedirect
import ai.misato.user.ContentCache
import app.download2.analytics
import android.content.Context
import android.os.Build
import androidx.compose.runtime.State
import app.client.ARBridge
import app.location.FlowState
import app.location.LocationTrackerHolder
import app.capture.ui.CaptureSessionViewModel
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import ai.misato.react.replace
import app.schema.MonthPeriod
import app.schema.UserAccount
import app.schema.YearPeriod
import app.misato.overlay.userSettings
import com.android.billingclient.api.ProductDetails
import kotlin.Unit
import kotlin.collections.mapOf

/**
 * Kind 0 logs the paywall upgrade click and starts the purchase;
 * kind 1 builds the capture session view model.
 */
class PaywallLambda private constructor(
    private val kind: Int,
    private val appContext: Context,
    private val userAccount: State<UserAccount?>?,
    private val selectedPeriod: ProductDetails?,
    private val selectedProduct: ProductDetails.SubscriptionOfferDetails?,
    private val billingManager: BillingManager?,
    private val funnel: UpgradeFunnel?,
    private val pricingTier: PricingTier?,
    private val otherPeriod: ProductDetails?,
    private val editor: CaptureEditor?,
    private val captureItem: FlowState?,
    private val launchFrom: SessionLaunchFrom?,
    private val editorOptions: ARBridge?,
    private val contentCache: ContentCache?,
    private val navigationContext: NavigationContext?,
    private val redirect: SessionRedirect?,
) : () -> Any {

    /**
     * Kind 1 constructor; captureItem, launchFrom, editorOptions, contentCache and
     * navigationContext are non-null here because invoke and openSaved dereference them with !!.
     */
    constructor(
        editor: CaptureEditor?,
        captureItem: FlowState,
        launchFrom: SessionLaunchFrom,
        appContext: Context,
        editorOptions: ARBridge,
        contentCache: ContentCache,
        navigationContext: NavigationContext,
        redirect: SessionRedirect?,
    ) : this(
        1, appContext, null, null, null, null, null, null, null,
        editor, captureItem, launchFrom, editorOptions, contentCache, navigationContext, redirect,
    )

    /**
     * Kind 0 constructor; selectedPeriod and selectedProduct may be null, in which case invoke
     * only returns Unit.
     */
    constructor(
        userAccount: State<UserAccount?>,
        selectedPeriod: ProductDetails?,
        selectedProduct: ProductDetails.SubscriptionOfferDetails?,
        billingManager: BillingManager,
        funnel: UpgradeFunnel,
        appContext: Context,
        pricingTier: PricingTier,
        otherPeriod: ProductDetails?,
    ) : this(
        0, appContext, userAccount, selectedPeriod, selectedProduct, billingManager, funnel, pricingTier, otherPeriod,
        null, null, null, null, null, null, null,
    )

    /**
     * Any kind other than 0 takes the view model branch, and each call builds a new
     * CaptureSessionViewModel.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // A null account, period or offer skips both the analytics event and the billing
                // flow.
                val account = userAccount!!.value
                if (account != null && selectedPeriod != null && selectedProduct != null) {
                    val phases = selectedProduct.pricingPhases.pricingPhaseList
                    var freeTrialPhase: ProductDetails.PricingPhase? = null
                    // The first phase with a nonzero price is taken as the paid price; the first phase
                    // priced zero is taken as the free trial.
                    val paidPhase = phases.firstOrNull { it.priceAmountMicros != 0L }
                    for (phase in phases) {
                        if (phase.priceAmountMicros == 0L) {
                            freeTrialPhase = phase
                            break
                        }
                    }
                    // When no phase has a nonzero price, as in an offer whose every phase is free,
                    // no event is logged but billing still launches.
                    if (paidPhase != null) {
                        // The price is in micros, so a price of 9990000 is logged as 9.99. The period
                        // is logged as monthly only when the selected period equals otherPeriod.
                        appContext.analytics.track(
                            "paywall_upgrade_clicked",
                            mapOf(
                                "tier" to pricingTier!!.value,
                                "funnel" to funnel!!.value,
                                "period" to if (selectedPeriod == otherPeriod) MonthPeriod.month else YearPeriod.year,
                                "priceValue" to paidPhase.priceAmountMicros.toFloat() / 1000000f,
                                "priceCurrency" to paidPhase.priceCurrencyCode,
                                "numberOfSeats" to 1,
                                "freeTrialDays" to freeTrialPhase?.billingPeriod
                            )
                        )
                    }
                    // Runs after the event is tracked; funnel was already dereferenced for the
                    // event, and the kind 0 constructor takes it as non-null.
                    billingManager!!.launchBillingFlow(account.id, selectedPeriod, selectedProduct, funnel!!)
                }
                // Kind 0 returns Unit, so callers get no value from this branch.
                Unit
            }
            else -> CaptureSessionViewModel(
                editor,
                captureItem!!,
                launchFrom!!,
                appContext.analytics,
                editorOptions!!,
                contentCache!!,
                appContext.userSettings,
                LocationTrackerHolder.getLocationTracker(appContext),
                Build.MODEL,
                { saved -> openSaved(saved) },
            )
        }
    }

    /**
     * Where a session goes once it has saved: the saved capture, else the one being extended,
     * replaces the session with its capture's screen (redirect Capture, also for none) or opens its
     * photo draft; with neither, the session is dismissed.
     */
    private fun openSaved(saved: CaptureEditor?) {
        // Only the kind 1 constructor sets navigationContext, and only the kind 1 branch wires
        // this callback.
        val navigation = navigationContext!!
        val target = saved ?: editor
        if (target == null) {
            navigation.setDismissible(true)
        } else {
            when (redirect ?: SessionRedirect.Capture) {
                SessionRedirect.Capture -> navigation.replace(ReactNativeRoute.Capture(target.captureId, target.capture))
                SessionRedirect.PhotoDraft -> navigation.push(ReactNativeRoute.PhotoDraft(target.capture, true))
            }
        }
    }
}
