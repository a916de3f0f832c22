/*
 * Serializable result holding four required Double amounts, so decoding fails if any amount is
 * missing.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

@Serializable
public data class GetStripeInvoiceResult(
    val upcomingDueDate: Double,
    val recurringAmount: Double,
    val prorationAmount: Double,
    val costPerSeat: Double
)
