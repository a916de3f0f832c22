package app.paywall

/** A sale that the paywall knows how to show. */
class SaleConfig
