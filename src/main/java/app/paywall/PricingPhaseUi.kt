/*
 * Holds a phase's micros price, display price and billing period. The second constructor takes the
 * same values in a different order.
 */
package app.paywall

data class PricingPhaseUi(
    val priceAmountMicros: Long,
    val formattedPrice: String,
    val billingPeriod: String
) {
    constructor(formattedPrice: String, billingPeriod: String, priceAmountMicros: Long) :
        this(priceAmountMicros, formattedPrice, billingPeriod)
}
