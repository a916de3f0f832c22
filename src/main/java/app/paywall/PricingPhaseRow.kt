/*
 * Lays out one subscription plan row: a selection icon, a price label and, when no sale applies,
 * either a free-trial badge or an introductory price note. A sale is computed only when the
 * feature gate state is active, the tier is the basic one and the offer tags name an active sale.
 * Its prices come from the yearly phase's micros and are formatted with the currency text cut from
 * that phase's formatted price. For legal-hold plans the second pricing phase is displayed, and
 * the selected plan's ISO billing period becomes a day count for the badge.
 */
package app.paywall

import ai.misato.R
import ai.misato.schema.BasicPricingTier
import ai.misato.schema.PricingTier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.dp
import app.ui.stack.VStack
import com.android.billingclient.api.ProductDetails
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.time.Duration
import kotlin.time.DurationUnit

@Composable
fun RowScope.PricingPhaseRow(
    isLegalHoldPlan: Boolean,
    product: ProductDetails.SubscriptionOfferDetails,
    selectedPlan: ProductDetails.PricingPhase,
    viewModel: FeatureGateViewModel,
    tier: PricingTier,
    yearlyPricing: PricingPhaseUi?,
    billingPeriod: ProductDetails?,
    selectedPeriod: ProductDetails?,
    selectedProduct: ProductDetails.SubscriptionOfferDetails?,
    subscribeButtonVariant: Int,
    isPromo: Boolean
) {
    val pricingPhases = product.pricingPhases
    // getOrNull leaves the displayed phase null when a legal-hold offer has only one phase.
    val displayedPhase = if (isLegalHoldPlan) pricingPhases.pricingPhaseList.getOrNull(1) else selectedPlan
    val offerTags = product.offerTags

    // Price, billing period and micros of each phase, used for the sale calculation
    val serializablePhases = pricingPhases.pricingPhaseList.map {
        PricingPhaseUi(it.formattedPrice, it.billingPeriod, it.priceAmountMicros)
    }

    // Offer a sale if one is active over the yearly plan
    val sale = if (viewModel.state.value.active && tier == BasicPricingTier.instance) {
        val activeSale = SaleUtils.findActiveSale(offerTags)
        if (activeSale != null) {
            val basePhase = serializablePhases.firstOrNull()
            val pricing = if (basePhase != null) {
                // A yearlyPricing argument takes precedence over the offer's own second phase.
                val yearlyPhase = yearlyPricing ?: serializablePhases.getOrNull(1)
                if (yearlyPhase == null) {
                    null
                } else {
                    val priceTemplate = yearlyPhase.formattedPrice

                    // Currency text before and after the digits, reused when formatting the price
                    val prefix = Regex("^(\\D+)?(.*)$").replace(priceTemplate, "$1")
                    val postfix = Regex("^.+\\d+(\\D+)?$").replace(priceTemplate, "$1")
                    // A comma anywhere in the template, including one used as a thousands
                    // separator, makes the comma the separator passed to formatPrice.
                    val separator = if (priceTemplate.contains(',')) ',' else '.'

                    val yearlyPrice = SaleUtils.microsToAmount(yearlyPhase.priceAmountMicros)
                    val basePrice = SaleUtils.microsToAmount(basePhase.priceAmountMicros)
                    // The sale price is two thirds of the yearly price
                    val salePrice = yearlyPrice.multiply(BigDecimal.valueOf(2))
                        .divide(BigDecimal.valueOf(3), 0, RoundingMode.DOWN) ?: basePrice
                    // If microsToAmount yields 120, the sale price is 80, and the monthly price is
                    // 6, because 80 / 12 = 6.67 is cut to 6 at scale zero with RoundingMode.DOWN.
                    val salePriceMonthly = salePrice.divide(BigDecimal.valueOf(12), 0, RoundingMode.DOWN)

                    SaleUi(
                        SaleUtils.formatPrice(prefix, postfix, yearlyPrice, separator),
                        SaleUtils.formatPrice(prefix, postfix, salePrice, separator),
                        "Only ${SaleUtils.formatPrice(prefix, postfix, salePriceMonthly, separator)} per month"
                    )
                }
            } else {
                null
            }
            if (pricing != null) SaleDisplayInfo(pricing, activeSale) else null
        } else {
            null
        }
    } else null

    // Selection indicator of the plan
    AppIcon(
        if (billingPeriod == selectedPeriod && selectedProduct == product) R.drawable.icon_circle_check_filled
        else R.drawable.icon_circle
    )

    VStack(arrangement = Arrangement.spacedBy(8.dp)) {
        PlanPriceLabel(sale, displayedPhase)
    }

    // A sale label replaces both the free-trial badge and the intro note.
    if (sale == null) {
        if (isLegalHoldPlan) {
            val duration = selectedPlan.billingPeriod
            // Week periods are rewritten as days before parsing, so P1W becomes P7D.
            val regex = Regex("^(P.*)(\\d+)W(.*)$")
            // Keyed on duration, so the same lambda is reused across recompositions until the
            // billing period changes.
            val weeksToDays: (MatchResult) -> CharSequence = remember(duration) {
                { matchResult ->
                    "${matchResult.groupValues[1]}${matchResult.groupValues[2].toInt() * 7}D${matchResult.groupValues[3]}"
                }
            }
            val durationDays = regex.replace(duration, weeksToDays)

            // Null when the rewritten period does not parse, and then no badge is shown.
            val freeDays = Duration.parseIsoStringOrNull(durationDays)?.toLong(DurationUnit.DAYS)

            if (freeDays != null) {
                // Promo rows skip the badge even when a trial length is parsed.
                if (!isPromo) {
                    Spacer1Size()
                    VStack {
                        FreeTrialBadge(freeDays)
                    }
                }
            }
        } else if (subscribeButtonVariant == 2) {
            Spacer1Size()
            VStack {
                IntroPriceNote(selectedPlan)
            }
        }
    }
}
