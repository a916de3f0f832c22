/*
 * Holds an Entitlement record: one claim to a pricing tier, with where it came from, its times as
 * doubles, and nullable team, seat, cancel and expiry fields.
 */
package model

import ai.misato.schema.PricingTier

enum class EntitlementSource { Subscription, Purchase, Promotion }

/** A pricing tier the user is entitled to, from a claim on their account, a purchase or a promotion. */
data class Entitlement(
    val id: String,
    val source: EntitlementSource,
    val tier: PricingTier,
    val productId: String?,
    val createdAt: Double,
    val trialing: Boolean,
    val teamId: String?,
    val ownedSeats: Int?,
    val canceled: Boolean?,
    val expiresAt: Double?,
)
