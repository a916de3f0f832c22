/*
 * Holds one subscription record with tier, type, timestamps and flags, read from a map by fromMap
 * and written back by toMap. Both sides use the property names as map keys. Required fields are
 * always written; each nullable field is skipped when null instead of being stored as a null
 * value. A round trip therefore keeps missing keys missing.
 */
package app.schema

import ai.misato.schema.PricingTier
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@Serializable
data class PlaySubscriptionModel(
    override val id: String,
    val type: SubscriptionType,
    val tier: PricingTier,
    val createdAt: Double?,
    val expiresAt: Double,
    val canceled: Boolean?,
    val trialing: Boolean?,
    val discounted: Boolean?,
    val accounts: Map<String, Boolean>?,
    val product: String,
) : Identifiable {

    fun toMap(): Map<String, Any> {
        // A LinkedHashMap keeps insertion order, so the keys come out in the order of the property
        // declarations.
        val out = LinkedHashMap<String, Any>()

        out["id"] = this.id

        // type and tier are written as their value and rawValue, not as the objects themselves.
        out["type"] = this.type.value
        out["tier"] = this.tier.rawValue

        this.createdAt?.let { out["createdAt"] = it }

        out["expiresAt"] = this.expiresAt

        this.canceled?.let { out["canceled"] = it }

        this.trialing?.let { out["trialing"] = it }

        this.discounted?.let { out["discounted"] = it }

        // mapValues builds a new map with the same entries, so the output does not share the
        // accounts map instance.
        this.accounts?.let { it ->
            val out2 = it.mapValues { (_, v) -> v }

            out["accounts"] = out2
        }

        out["product"] = this.product

        return out
    }

    override fun toString(): String =
        "PlaySubscription(" +
        "id=$id, " +
        "type=$type, " +
        "tier=$tier, " +
        "createdAt=$createdAt, " +
        "expiresAt=$expiresAt, " +
        "canceled=$canceled, " +
        "trialing=$trialing, " +
        "discounted=$discounted, " +
        "accounts=$accounts, " +
        "product=$product)"

    companion object {

        /**
         * Decoding goes through the generated serializer, so the keys match the ones toMap writes.
         */
        fun fromMap(map: Map<String, Any?>): PlaySubscriptionModel = FirebaseDecoder(map).decodeSerializableValue(serializer())

        val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ai.misato.schema.PlaySubscription") {
            }
    }

}
