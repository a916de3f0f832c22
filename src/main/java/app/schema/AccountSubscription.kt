/*
 * Represents one account's subscription and converts it between a loosely typed map and this typed
 * object. deserialize reads each key from the source: id, type, tier and expiresAt use the non-Opt
 * extractors, and the six nullable fields use the Opt forms. toMap does the reverse, writing type
 * and tier as their value and leaving out every null field. equals and hashCode cover all ten
 * properties in the same order, so instances can serve as keys in maps and sets.
 */
package app.schema

import ai.misato.schema.PricingTier
import kotlinx.serialization.descriptors.SerialDescriptor

@kotlinx.serialization.Serializable
class AccountSubscription(
    override val id: String,
    val type: SubscriptionType,
    val tier: PricingTier,
    val createdAt: Double?,
    val expiresAt: Double,
    val canceled: Boolean?,
    val ownedSeats: Int?,
    val discounted: Boolean?,
    val trialing: Boolean?,
    val teamId: String?
): Identifiable {
  /**
   * The map's value type is non-null Any, so nullable fields are added only when set. A reader of
   * this map must treat an absent key as null rather than expect a null entry.
   */
  fun toMap() = mutableMapOf<String, Any>().apply {
    put("id", id)
    put("type", type.value)
    put("tier", tier.value)
    createdAt?.let { put("createdAt", it) }
    put("expiresAt", expiresAt)
    canceled?.let { put("canceled", it) }
    ownedSeats?.let { put("ownedSeats", it) }
    discounted?.let { put("discounted", it) }
    trialing?.let { put("trialing", it) }
    teamId?.let { put("teamId", it) }
  }

  override fun toString(): String {
    return "AccountSubscription(id=$id, type=$type, tier=$tier, createdAt=$createdAt, expiresAt=$expiresAt, canceled=$canceled, ownedSeats=$ownedSeats, discounted=$discounted, trialing=$trialing, teamId=$teamId)"
  }

  /**
   * Two subscriptions are equal only when every property matches. In the nullable properties, null
   * equals only null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccountSubscription) return false

    if (id != other.id) return false
    if (type != other.type) return false
    if (tier != other.tier) return false
    if (createdAt != other.createdAt) return false
    if (expiresAt != other.expiresAt) return false
    if (canceled != other.canceled) return false
    if (ownedSeats != other.ownedSeats) return false
    if (discounted != other.discounted) return false
    if (trialing != other.trialing) return false
    if (teamId != other.teamId) return false

    return true
  }

  /**
   * Folds the fields in the order equals checks them, multiplying the running value by 31 at each
   * step. A null optional field adds 0, so its step only multiplies the running hash by 31.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + tier.hashCode()
    result = 31 * result + (createdAt?.hashCode() ?: 0)
    result = 31 * result + expiresAt.hashCode()
    result = 31 * result + (canceled?.hashCode() ?: 0)
    result = 31 * result + (ownedSeats?.hashCode() ?: 0)
    result = 31 * result + (discounted?.hashCode() ?: 0)
    result = 31 * result + (trialing?.hashCode() ?: 0)
    result = 31 * result + (teamId?.hashCode() ?: 0)
    return result
  }

  companion object : Marshal<AccountSubscription> {
    override val descriptor: Fields =
      Fields.of("ai.misato.schema.AccountSubscription", subTypes = listOf())

    /**
     * Declared to throw IllegalArgumentException. The non-Opt extractors fill the four required
     * fields, and the Opt extractors fill the other six from keys that may be absent.
     */
    @Throws(IllegalArgumentException::class)
    override fun deserialize(source: Any?) = source {
      AccountSubscription(
        id = "id" extractFrom source,
        type = "type" extractVia SubscriptionType.Companion,
        tier = "tier" extractVia PricingTier.Companion,
        createdAt = "createdAt" extractFromOpt source,
        expiresAt = "expiresAt" extractFrom source,
        canceled = "canceled" extractFromOpt source,
        ownedSeats = "ownedSeats" extractFromOpt source,
        discounted = "discounted" extractFromOpt source,
        trialing = "trialing" extractFromOpt source,
        teamId = "teamId" extractFromOpt source
      )
    }
  }
}
