/*
 * Bundles a quota with its remaining count, an optional reset time and a suspending receipt
 * action.
 */
package app.paywall

import java.time.LocalDateTime

data class QuotaTuple(
    val quota: Quota,
    val availableQuota: Int,
    val resetDate: LocalDateTime?,
    val createReceipt: suspend () -> Unit
)
