/*
 * Picks the subscribe button's label and subtitle from the selected offer's pricing phases. Annual
 * prepay always gets the plain label and the renewal subtitle. Otherwise a zero-priced first phase
 * means a free trial, offer tags mean a discount, and an offer with exactly two phases gets a
 * subtitle giving the second phase's yearly price.
 */
package app.paywall

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import com.android.billingclient.api.ProductDetails

class SubscribeButtonContent(
    private val selectedProduct: ProductDetails.SubscriptionOfferDetails?,
    private val isAnnualPrepay: Boolean
) {
    @Composable
    fun RowScope.ButtonLabel() {
        // A null offer yields a null phase, which leaves the label at Subscribe.
        val firstPhase = selectedProduct?.pricingPhases?.pricingPhaseList?.get(0)
        val hasDiscountCode = selectedProduct?.offerTags?.isNotEmpty() == true

        var buttonLabel = "Subscribe"
        if (!isAnnualPrepay) {
            if (firstPhase != null && firstPhase.priceAmountMicros == 0L) {
                buttonLabel = "Start Free Trial"
            } else if (hasDiscountCode) {
                buttonLabel = "Redeem ${firstPhase?.billingCycleCount} Year Discount"
            }
        }

        AppText(text = buttonLabel)
    }

    @Composable
    fun ColumnScope.Subtitle() {
        val pricingPhaseCount = selectedProduct?.pricingPhases?.pricingPhaseList?.size ?: 0
        val firstPhase = selectedProduct?.pricingPhases?.pricingPhaseList?.get(0)
        val isFreeTrial = firstPhase != null && firstPhase.priceAmountMicros == 0L

        var subtitle = "Subscription automatically renews. Cancel anytime."
        // Offers with one phase, or with three or more, keep the renewal text.
        if (!isAnnualPrepay && pricingPhaseCount == 2) {
            val secondPhase = selectedProduct?.pricingPhases?.pricingPhaseList?.get(1)
            subtitle = if (isFreeTrial) {
                "Then ${secondPhase?.formattedPrice} / year. Cancel within 7 days and receive no charges."
            } else {
                "Then ${secondPhase?.formattedPrice} / year."
            }
        }

        AppText(text = subtitle)
    }
}
