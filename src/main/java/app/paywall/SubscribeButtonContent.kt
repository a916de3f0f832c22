package app.paywall

import androidx.compose.runtime.Composable
import text.AppText

class SubscribeButtonContent(
    private val selectedProduct: B5.k_2?,
    private val isAnnualPrepay: Boolean
) {
    @Composable
    fun z1.Z_2.ButtonLabel() {
        // get(0) throws if the product has no phases; only a null product or null parts give null.
        val firstPhase = selectedProduct?.c?.a?.get(0)
        val hasDiscountCode = selectedProduct?.d?.isNotEmpty() == true

        var buttonLabel = "Subscribe"
        // Annual prepay always shows "Subscribe". Otherwise a free first phase wins over a
        // discount code.
        if (!isAnnualPrepay) {
            if (firstPhase != null && firstPhase.b == 0L) {
                buttonLabel = "Start Free Trial"
            } else if (hasDiscountCode) {
                buttonLabel = "Redeem ${firstPhase?.e} Year Discount"
            }
        }

        AppText(text = buttonLabel)
    }

    @Composable
    fun z1.w.Subtitle() {
        val pricingPhaseCount = selectedProduct?.c?.a?.size ?: 0
        val firstPhase = selectedProduct?.c?.a?.get(0)
        val isFreeTrial = firstPhase != null && firstPhase.b == 0L

        var subtitle = "Subscription automatically renews. Cancel anytime."
        // The renewal price is only quoted for exactly two phases that are not annual prepay. A
        // free first phase adds the 7-day cancellation note.
        if (!isAnnualPrepay && pricingPhaseCount == 2) {
            val secondPhase = selectedProduct?.c?.a?.get(1)
            subtitle = if (isFreeTrial) {
                "Then ${secondPhase?.a} / year. Cancel within 7 days and receive no charges."
            } else {
                "Then ${secondPhase?.a} / year."
            }
        }

        AppText(text = subtitle)
    }
}
