/*
 * Each plan carries its product id string; renaming a constant does not change the id.
 */
package ai.misato.client.core

/** The Play subscription plans that the paywall sells, by Play product id. */
enum class PlanKind(val productId: String) {
    BasicMonthlySub("misato_basic_monthly"),
    BasicYearlySub("misato_basic_yearly"),
    MonthlySub("misato_pro_monthly"),
    YearlySub("misato_pro_yearly"),
}
