/*
 * Represents a pricing tier as an open set of named values: shared singletons for "free", "pro"
 * and "prime", and Custom for any other string. The Companion serializer writes only serialName as
 * a primitive string. On reading, it resolves a known name to its singleton and wraps every other
 * name in a new Custom, so unrecognised tiers round-trip unchanged.
 */
package ai.misato.client.core;

import decoding.DecoderHelpers;

import descriptorutil.DescriptorFactory;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lazyinit.LazyFactory;

import listutil.ListFactory;

@Serializable(with = PricingTier.Companion.class)
public abstract class PricingTier {
    public static final Companion Companion = new Companion();
    /**
     * The wire string; serialize writes only this field, so the subclass does not matter on
     * output.
     */
    public final String serialName;

    public PricingTier(String serialName) {
        this.serialName = serialName;
    }

    public static final class Free extends PricingTier {
        /**
         * Deserialize always hands back this instance for "free", but the constructor is public
         * and equals is not overridden here, so reference comparison only holds for decoded or
         * INSTANCE values.
         */
        public static final Free INSTANCE = new Free();
        public Free() {
            super("free");
        }
    }
    public static final class Pro extends PricingTier {
        public static final Pro INSTANCE = new Pro();
        public Pro() {
            super("pro");
        }
    }
    public static final class Prime extends PricingTier {
        public static final Prime INSTANCE = new Prime();
        public Prime() {
            super("prime");
        }
    }
    /**
     * Holds any tier name the three singletons do not cover. Custom("pro") serializes as "pro" and
     * comes back as Pro.INSTANCE.
     */
    public static final class Custom extends PricingTier {
        public Custom(String serialName) {
            super(serialName);
        }
    }

    public static final class Companion implements KSerializer {
        public final SerialDescriptor getDescriptor() {
            return DescriptorFactory.primitiveDescriptor(
                "ai.misato.client.core.PricingTier",
                PrimitiveKind.STRING.INSTANCE
            );
        }

        /**
         * The cast throws ClassCastException if a value of another type is passed through this
         * untyped KSerializer.
         */
        public final void serialize(Encoder encoder, Object o) {
            PricingTier value = (PricingTier) o;
            encoder.encodeString(value.serialName);
        }

        public final Object deserialize(Decoder decoder) {
            String serialName = DecoderHelpers.decodeStringValue(decoder, "decoder", "value");
            int hashCode = serialName.hashCode();
            // A hash-code check guards each equals, and a failed equals after a matching hash
            // falls through to Custom. The match is exact and case-sensitive, so "Pro" becomes
            // Custom("Pro").
            if (hashCode != 111277) {
                if (hashCode != 3151468) {
                    if (hashCode == 106934911) {
                        if (serialName.equals("prime")) {
                            return Prime.INSTANCE;
                        }
                    }
                } else if (serialName.equals("free")) {
                    return Free.INSTANCE;
                }
            } else if (serialName.equals("pro")) {
                return Pro.INSTANCE;
            }
            return new Custom(serialName);
        }

        public final KSerializer<PricingTier> serializer() {
            return PricingTier.Companion;
        }
    }
    static {
        // Lazily built list of the three fixed tiers in declaration order, with Custom excluded.
        LazyFactory.lazy(() -> {
            return ListFactory.listOf(new PricingTier[] {
                Free.INSTANCE,
                Pro.INSTANCE,
                Prime.INSTANCE
            });
        });
    }

}
