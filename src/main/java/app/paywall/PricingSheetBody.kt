/*
 * Draws the pricing sheet's scrolling column as a three-argument composable function that takes a
 * scope, a composer and changed flags. It builds the plan list from the store offers, draws a
 * selectable row for each plan, and ties the subscribe button and its labels to the selected
 * offer. Selections go back through the two untyped callbacks, so the sheet keeps no selection
 * state of its own.
 */
package app.paywall

import ai.misato.R
import ai.misato.schema.PricingTier
import ai.misato.schema.UpgradeFunnel
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.capture.actions.draw
import app.navigation.currentNavigationContext
import app.schema.UserAccount
import app.ui.stack.VStack
import app.ui3.Percent
import app.ui3.Pixel
import com.android.billingclient.api.ProductDetails

/**
 * The pricing sheet's body (PricingSheetContent hands its values on by position): the tier's title,
 * its plans (the yearly offers, then the monthly plan), the selected plan's subscribe button and its
 * renewal note. The button logs the upgrade click and starts Play's purchase for the signed-in account
 * (PaywallLambda kind 0); the store decides, and the screen closes once the account's subscription
 * shows it.
 */
class PricingSheetBody(
    val tierState: SubscriptionTierState,
    val funnel: UpgradeFunnel,
    val enabled: Boolean,
    val primaryPeriod: ProductDetails?,
    val secondaryPeriod: ProductDetails?,
    val onSelect: Function1<Any?, Any?>,
    val onAction: Function1<Any?, Any?>,
    val items: ArrayList<ProductDetails.SubscriptionOfferDetails>,
    val state: State<UserAccount?>,
    val productDetails: ProductDetails.SubscriptionOfferDetails?,
    val context: Context,
    val pricingTier: PricingTier,
    val billingManager: BillingManager,
    val pricingPhase: ProductDetails.PricingPhase?,
    val activePeriod: ProductDetails?,
    val featureGate: FeatureGateViewModel,
    val pricingPhaseUi: PricingPhaseUi?,
    val trialEligible: Boolean,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.draw {
            val navigation = currentNavigationContext()
            // The monthly base offer comes from the billing manager; when it is null, the monthly
            // row is left out.
            val monthlyOffer = billingManager.getBasePlanOffer(secondaryPeriod)
            // Each yearly offer is paired with activePeriod, and the monthly offer, if there is
            // one, with secondaryPeriod. Example: two yearly offers and a monthly base plan give
            // three rows, yearly first.
            val plans = items.map { activePeriod to it } + listOfNotNull(monthlyOffer?.let { secondaryPeriod to it })
            // A trial-eligible sheet is capped at Pixel(480) wide; otherwise it takes the full
            // width.
            VStack(
                Modifier.verticalScroll(rememberScrollState()),
                alignment = Alignment.CenterHorizontally,
                arrangement = Arrangement.spacedBy(12.dp),
                width = if (trialEligible) Pixel(480) else Percent(100),
            ) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    IconButton({ navigation.setDismissible(true) }) { Icon(painterResource(R.drawable.icon_close), "Close") }
                }
                AppText(stringResource(tierState.tierLabelResId), FontWeight.Bold, TextAlign.Center)
                if (plans.isEmpty()) Token("No plans are available right now.")
                for ((product, offer) in plans) {
                    val phases = offer.pricingPhases.pricingPhaseList
                    // An offer with no pricing phases gets no row.
                    val firstPhase = phases.firstOrNull() ?: continue
                    // Tapping a row reports its product through onSelect first, then its offer
                    // through onAction.
                    Row(
                        Modifier.fillMaxWidth().clickable { onSelect(product); onAction(offer) }.padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A free first phase followed by more phases marks a legal-hold plan with
                        // variant 0. A paid first phase followed by more phases picks variant 2,
                        // and a single phase picks 0. Example: 0 micros then 4,990,000 gives legal
                        // hold; 1,990,000 then 4,990,000 gives variant 2. Only the yearly product
                        // gets pricingPhaseUi.
                        PricingPhaseRow(
                            isLegalHoldPlan = firstPhase.priceAmountMicros == 0L && phases.size > 1,
                            product = offer,
                            selectedPlan = firstPhase,
                            viewModel = featureGate,
                            tier = pricingTier,
                            yearlyPricing = if (product == activePeriod) pricingPhaseUi else null,
                            billingPeriod = product,
                            selectedPeriod = primaryPeriod,
                            selectedProduct = productDetails,
                            subscribeButtonVariant = if (firstPhase.priceAmountMicros != 0L && phases.size > 1) 2 else 0,
                            isPromo = false,
                        )
                    }
                }
                // The flag is true only when the yearly product is the chosen period and the
                // selected offer has no offer id, which in Play Billing means a base plan.
                val labels = SubscribeButtonContent(productDetails, primaryPeriod == activePeriod && productDetails?.offerId == null)
                // The button stays disabled until an offer is selected. Each tap builds a fresh
                // PaywallLambda from the current values and runs it.
                Button(
                    { PaywallLambda(state, primaryPeriod, productDetails, billingManager, funnel, context, pricingTier, secondaryPeriod).invoke() },
                    Modifier.fillMaxWidth().padding(top = 8.dp),
                    enabled = productDetails != null,
                ) { with(labels) { ButtonLabel() } }
                with(labels) { Subtitle() }
                if (pricingPhase != null) Token("Monthly from ${pricingPhase.formattedPrice}")
            }
        }
    }
}
