/*
 * Pairs a SaleUi with the SaleConfig shown alongside it.
 */
package app.paywall

data class SaleDisplayInfo(
    val saleUi: SaleUi,
    val saleConfig: SaleConfig
)
