/*
 * Serializable record of an invoice-linked subscription: type, tier, expiry, flags, add-ons,
 * seats, invoice identifiers and status, exposed as Identifiable through id.
 */
package ai.misato.schema

import model.Identifiable
import model.SubscriptionStatus
import model.SubscriptionType
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so decoded input may omit them; all other fields are required.
 */
@Serializable
data class StripeInvoiceSubscription(
    override val id: String,
    val type: SubscriptionType,
    val tier: PricingTier,
    val createdAt: Double? = null,
    val expiresAt: Double,
    val canceled: Boolean? = null,
    val trialing: Boolean? = null,
    val discounted: Boolean? = null,
    val accounts: Map<String, String>? = null,
    val addOns: List<String>,
    val seats: List<String>,
    val invoiceId: String,
    val invoiceNumber: String,
    val status: SubscriptionStatus,
) : Identifiable
