/*
 * Groups three preformatted price strings for a sale, compared by value as a data class.
 */
package app.paywall

data class SaleUi(
    val originalPrice: String,
    val discountedPrice: String,
    val perMonth: String
)
