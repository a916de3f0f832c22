package app.paywall

import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.schema.PricingTier
import ai.misato.schema.UpgradeFunnel
import ai.misato.session.SessionLaunchFrom
import ai.misato.session.SessionRedirect
import ai.misato.user.ContentCache
import app.download2.AnalyticsProviders
import android.content.Context
import androidx.compose.runtime.State
import capture.CaptureItem
import capture.CaptureStore
import editing.EditorOptions
import app.capture.ui.CaptureSessionViewModel
import routing.EditorRouteAction
import app.schema.MonthPeriod
import app.schema.UserAccount
import app.schema.YearPeriod
import services.AppServices
import app.misato.overlay.SettingsAccess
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
    private val selectedPeriod: B5.l_2?,
    private val selectedProduct: B5.k_2?,
    private val billingManager: BillingManager?,
    private val funnel: UpgradeFunnel?,
    private val pricingTier: PricingTier?,
    private val otherPeriod: B5.l_2?,
    private val editor: CaptureEditor?,
    private val captureItem: CaptureItem?,
    private val launchFrom: SessionLaunchFrom?,
    private val editorOptions: EditorOptions?,
    private val contentCache: ContentCache?,
    private val navigationContext: NavigationContext?,
    private val redirect: SessionRedirect?,
) : () -> Any {

    /**
     * Builds a kind 1 instance for the capture session view model, leaving every paywall field
     * null.
     */
    constructor(
        editor: CaptureEditor,
        captureItem: CaptureItem,
        launchFrom: SessionLaunchFrom,
        appContext: Context,
        editorOptions: EditorOptions,
        contentCache: ContentCache,
        navigationContext: NavigationContext,
        redirect: SessionRedirect,
    ) : this(
        1, appContext, null, null, null, null, null, null, null,
        editor, captureItem, launchFrom, editorOptions, contentCache, navigationContext, redirect,
    )

    /**
     * Builds a kind 0 instance for the upgrade click, leaving every capture session field null.
     */
    constructor(
        userAccount: State<UserAccount?>,
        selectedPeriod: B5.l_2?,
        selectedProduct: B5.k_2?,
        billingManager: BillingManager,
        funnel: UpgradeFunnel,
        appContext: Context,
        pricingTier: PricingTier,
        otherPeriod: B5.l_2?,
    ) : this(
        0, appContext, userAccount, selectedPeriod, selectedProduct, billingManager, funnel, pricingTier, otherPeriod,
        null, null, null, null, null, null, null,
    )

    /**
     * Kind 0 always returns Unit; any other kind returns a new CaptureSessionViewModel. The !!
     * casts rely on the matching constructor having set that kind's fields.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val account = userAccount!!.value
                // Without an account, period and product nothing is logged and no purchase starts,
                // yet Unit is still returned.
                if (account != null && selectedPeriod != null && selectedProduct != null) {
                    val phases = selectedProduct.c.a
                    var freeTrialPhase: B5.j_2? = null
                    // The first phase with a nonzero b is taken as the paid price; the first phase
                    // with b of zero is taken as the free trial.
                    val paidPhase = phases.firstOrNull { it.b != 0L }
                    for (phase in phases) {
                        if (phase.b == 0L) {
                            freeTrialPhase = phase
                            break
                        }
                    }
                    // The click is logged only when a paid phase exists, but the purchase below
                    // starts either way.
                    if (paidPhase != null) {
                        // The price is in micros, so a b of 9990000 is logged as 9.99. The period
                        // is logged as monthly only when the selected period equals otherPeriod.
                        AnalyticsProviders.getAnalytics(appContext).identify(
                            "paywall_upgrade_clicked",
                            mapOf(
                                "tier" to pricingTier!!.value,
                                "funnel" to funnel!!.value,
                                "period" to if (selectedPeriod == otherPeriod) MonthPeriod else YearPeriod,
                                "priceValue" to paidPhase.b.toFloat() / 1000000f,
                                "priceCurrency" to paidPhase.c,
                                "numberOfSeats" to 1,
                                "freeTrialDays" to freeTrialPhase?.d
                            )
                        )
                    }
                    // This runs after the analytics call, so the click is logged before the
                    // billing flow opens.
                    billingManager!!.launchBillingFlow(account.id, selectedPeriod, selectedProduct, funnel!!)
                }
                Unit
            }
            else -> CaptureSessionViewModel(
                editor!!,
                captureItem!!,
                launchFrom!!,
                AnalyticsProviders.getAnalytics(appContext),
                editorOptions!!,
                contentCache!!,
                SettingsAccess.get(appContext),
                CaptureStore.get(appContext),
                AppServices.from(appContext).scope,
                EditorRouteAction(editor, navigationContext!!, redirect!!, 6),
            )
        }
    }
}
