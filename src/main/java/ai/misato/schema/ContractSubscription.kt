/*
 * Serializable subscription record keyed by id through Identifiable; expiresAt and ownedSeats are
 * required, while createdAt, the flags and the accounts map may be omitted.
 */
package ai.misato.schema

import app.schema.Identifiable
import app.schema.SubscriptionType
import kotlinx.serialization.Serializable

@Serializable
data class ContractSubscription(
  override val id: String,
  val type: SubscriptionType,
  val tier: PricingTier,
  val createdAt: Double? = null,
  val expiresAt: Double,
  val canceled: Boolean? = null,
  val trialing: Boolean? = null,
  val discounted: Boolean? = null,
  val accounts: Map<String, Boolean>? = null,
  val ownedSeats: Int,
) : Identifiable
