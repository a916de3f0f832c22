package ai.misato.schema

import app.schema.MapConverter
import app.schema.PricingTierCustom
import common.ValueHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import serial.SerialDescriptorFactory

@Serializable(with = PricingTier.Companion::class)
public abstract class PricingTier(
    public val rawValue: String,
) : ValueHolder {
    public final override val `value`: String
        get() = rawValue

    public companion object : KSerializer<PricingTier>, MapConverter {
        /**
         * Delegates to serializer(), which returns this same companion, so the lazy holds a
         * reference to itself.
         */
        private val lazyValue: Lazy<KSerializer<PricingTier>> = lazy {
            serializer()
        }

        public override val descriptor: SerialDescriptor
            get() = SerialDescriptorFactory.createDescriptor("ai.misato.schema.PricingTier")

        /**
         * Five fixed tiers map to singletons; every other string, including different casing such
         * as "Pro", becomes PricingTierCustom and keeps its text.
         */
        public fun fromValue(value: String): PricingTier =
            when (value) {
                "basic" -> BasicPricingTier
                "pro" -> ProPricingTier
                "business" -> BusinessPricingTier
                "free" -> FreePricingTier
                "enterprise" -> EnterprisePricingTier
                else -> PricingTierCustom(value)
            }

        public fun serializer(): KSerializer<PricingTier> = PricingTier

        /**
         * Only works when given a String; a real Map fails the cast with ClassCastException.
         */
        public override fun convert(map: Map<*, *>): PricingTier = fromValue(map as String)

        public override fun deserialize(decoder: Decoder): PricingTier = fromValue(decoder.decodeString())

        /**
         * Encodes rawValue, which the value property also returns, so both sides of a round trip
         * use the same string.
         */
        public override fun serialize(encoder: Encoder, `value`: PricingTier): Unit =
            encoder.encodeString(value.rawValue)
    }
}
