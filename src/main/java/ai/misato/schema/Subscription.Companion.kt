/*
 * Wraps six kinds of subscription record in one abstract type and converts between that type and
 * plain string-keyed maps. Decoding, through either convert or decodeMap, reads the "type" entry
 * and hands the whole map to the matching model's fromMap. Encoding assigns the wrapper's fieldMap
 * to a ValueEncoder in one step. The companion object is itself the serializer, so both directions
 * run through it.
 */
package ai.misato.schema

import app.schema.fromMap
import app.schema.ValueEncoder as FirebaseEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.schema.ContractSubscriptionSurrogate as ContractSubscription
import app.schema.IapSubscription
import app.schema.MapConverter
import app.schema.PlaySubscriptionModel as PlaySubscription
import app.schema.SpecialSubscription
import app.schema.StripeInvoiceSubscription
import app.schema.StripeSubscription
import app.schema.UnionSerializer
import app.schema.UnknownEvent
import app.schema.ValueEncoder

public abstract class Subscription {

    /**
     * This map is what serialize writes out. Each wrapper rebuilds it on every read by calling
     * toMap on its wrapped value.
     */
    public abstract val fieldMap: Map<String, Any?>

    @Serializable
    public data class Special(
        public val value: SpecialSubscription
    ) : Subscription() {
        override val fieldMap: Map<String, Any?>
            get() = value.toMap()
    }

    @Serializable
    public data class Stripe(
        public val value: StripeSubscription
    ) : Subscription() {
        override val fieldMap: Map<String, Any?>
            get() = value.toMap()
    }

    @Serializable
    public data class StripeInvoice(
        public val value: StripeInvoiceSubscription
    ) : Subscription() {
        override val fieldMap: Map<String, Any?>
            get() = value.toMap()
    }

    @Serializable
    public data class Contract(
        public val value: ContractSubscription
    ) : Subscription() {
        override val fieldMap: Map<String, Any?>
            get() = value.toMap()
    }

    @Serializable
    public data class Iap(
        public val value: IapSubscription
    ) : Subscription() {
        override val fieldMap: Map<String, Any?>
            get() = value.toMap()
    }

    @Serializable
    public data class Play(
        public val value: PlaySubscription
    ) : Subscription() {
        override val fieldMap: Map<String, Any?>
            get() = value.toMap()
    }

    public companion object : UnionSerializer<Subscription>("Subscription"), MapConverter {

        // Picks the subtype from the "type" field; unknown types keep the raw map.
        public fun parseSubscription(map: Map<String, Any?>): Subscription {

            // Both a missing "type" key and a non-string value throw here. For example, {"type":
            // 3} fails at this line and never reaches the else branch.
            val type = map["type"] as? String
                ?: throw SerializationException("could not find type field")

            // Matching is exact and case-sensitive, so "Stripe" does not select the "stripe"
            // branch and falls through to else.
            return when (type) {
                "special" -> Special(SpecialSubscription.fromMap(map))
                "stripe" -> Stripe(StripeSubscription.fromMap(map))
                "stripeInvoice" -> StripeInvoice(StripeInvoiceSubscription.fromMap(map))
                "contract" -> Contract(ContractSubscription.fromMap(map))
                "iap" -> Iap(IapSubscription.fromMap(map))
                "play" -> Play(PlaySubscription.fromMap(map))
                else -> UnknownEvent(map)
            }
        }

        override fun convert(map: Map<String, Any?>): Subscription =
            parseSubscription(map)

        /**
         * The decoder argument is not used; the map alone decides the result.
         */
        override fun decodeMap(decoder: Decoder, map: Map<String, Any?>): Subscription =
            parseSubscription(map)

        override fun serialize(encoder: Encoder, value: Subscription) {
            // Any other encoder is rejected because the output is a whole map assigned to the
            // encoder's value, not a field-by-field stream.
            if (encoder !is ValueEncoder) {
                throw SerializationException("Subscription only supports FirebaseEncoder")
            }
            encoder.value = value.fieldMap
        }

        /**
         * Returns the companion itself, so Subscription.serializer() yields this map-based logic.
         */
        public fun serializer(): KSerializer<Subscription> = this
    }
}
