/*
 * Detects sale offer tags and turns price micros into display text. microsToAmount yields a whole
 * count of hundredths. formatPrice then shifts that count two places and formats it.
 */
package app.paywall

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object SaleUtils {
    val sales = listOf(SaleConfig())

    /**
     * The predicate ignores the sale itself. The first configured sale comes back whenever any tag
     * matches, and null otherwise.
     */
    fun findActiveSale(offerTags: List<String>): SaleConfig? {
        return sales.find {
            isNewYearsSale(offerTags)
        }
    }

    fun isNewYearsSale(offerTags: List<String>): Boolean {
        if (offerTags.isEmpty()) return false
        // Check if any tag starts with "new-years-sale" or "newyearssale"
        return offerTags.any { tag ->
            tag.startsWith("new-years-sale", ignoreCase = true) ||
                    tag.startsWith("newyearssale", ignoreCase = true)
        }
    }

    /**
     * Drops the remainder, so the result is in hundredths. For example, 9,990,000 micros gives
     * 999.
     */
    fun microsToAmount(micros: Long): BigDecimal =
        micros.toBigDecimal()
            .divide(BigDecimal(10_000), 0, RoundingMode.DOWN)

    fun formatPrice(
        currency: String,
        currencySymbol: String,
        amount: BigDecimal,
        decimalSeparator: Char
    ): String {
        val absAmount = amount.abs()
        // The grouping separator is a period when the decimal is a comma, and a comma otherwise.
        val groupingSeparator = if (decimalSeparator == ',') '.' else ','
        val symbols = DecimalFormatSymbols().apply {
            this.decimalSeparator = decimalSeparator
            this.groupingSeparator = groupingSeparator
        }
        val formatter = DecimalFormat("#,##0.00", symbols)
        // Turns hundredths into units, so 123450 becomes 1234.50. With a ',' decimal separator
        // that formats as "1.234,50". The sign was already dropped by abs.
        val amountWithDecimal = absAmount.movePointLeft(2)
        val formattedAmount = formatter.format(amountWithDecimal)
        return StringBuilder(currency)
            .append(formattedAmount)
            .append(currencySymbol)
            .toString()
    }
}
