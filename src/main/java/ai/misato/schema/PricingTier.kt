/*
 * Defines PricingTier as an open, string-backed type whose companion also serves as its kotlinx
 * serializer, wired in through the @Serializable annotation. The constructor stores rawValue,
 * which both the value property and serialize read, so a tier encodes as exactly the text it was
 * built with. Decoding goes through fromValue, which returns a shared instance for five known tier
 * names and a PricingTierCustom for any other string.
 */
package ai.misato.schema

import app.schema.MapConverter
import app.schema.PricingTierCustom
import app.schema.ValueHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

@Serializable(with = PricingTier.Companion::class)
public abstract class PricingTier(
    public val rawValue: String,
) : ValueHolder {
    /**
     * Declared final so that no subclass can make value differ from rawValue.
     */
    public final override val `value`: String
        get() = rawValue

    public companion object : KSerializer<PricingTier>, MapConverter {
        private val lazyValue: Lazy<KSerializer<PricingTier>> = lazy {
            serializer()
        }

        public override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("ai.misato.schema.PricingTier", PrimitiveKind.STRING)

        public fun fromValue(value: String): PricingTier =
            when (value) {
                "basic" -> BasicPricingTier.instance
                "pro" -> ProPricingTier.instance
                "business" -> BusinessPricingTier.instance
                "free" -> FreePricingTier.instance
                "enterprise" -> EnterprisePricingTier.instance
                else -> PricingTierCustom(value)
            }


        public override fun convert(map: Map<String, Any?>): PricingTier = fromValue(map as String)

        public override fun deserialize(decoder: Decoder): PricingTier = fromValue(decoder.decodeString())

        public override fun serialize(encoder: Encoder, `value`: PricingTier): Unit =
            encoder.encodeString(value.rawValue)
    }
}
