/*
 * Wraps a list of StripePrice values and serializes it as a one-element structure named prices.
 * The list serializer lives in the static priceSerializers array and is built from the price
 * serializer. deserialize, childSerializers and serialize all read position 0 of that array, so
 * every path uses the same serializer instance. deserialize records in a one-bit mask whether
 * prices arrived, and the constructor rejects the object if it did not.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import serialization.UnknownFieldException;

import io.ListSerializer;
import io.GeneratedSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import support.SerializationHelper;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StripeProduct {

    public static final Companion Companion = new Companion();

    /**
     * Indexed by element position, so entry 0 belongs to element 0, prices; each nested price is
     * handled by the StripePrice serializer.
     */
    public static final KSerializer[] priceSerializers = {new ListSerializer(StripePrice.$serializer.INSTANCE, 0)};

    /**
     * Equality, hashing and toString all depend on this list alone.
     */
    public final List<StripePrice> prices;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;

        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public StripeProduct deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Local alias of the static array; only position 0 is read below.
            KSerializer[] serializers = StripeProduct.priceSerializers;
            List list = null;
            int seenMask = 0;
            if (compositeDecoder.decodeSequentially()) {
                // Elements arrive in declaration order, all of them present
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], null);
                seenMask = 1;
            } else {
                boolean decoding = true;
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    // A result of -1 stops the loop, and any index other than 0 raises
                    // UnknownFieldException.
                    if (index == -1) {
                        decoding = false;
                    } else if (index == 0) {
                        // A repeated prices element passes the current list as the previous value
                        // and sets bit 1 again.
                        list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], list);
                        seenMask |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new StripeProduct(seenMask, list);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Returns the same list serializer that decode and encode use, not a new one, so all
            // three paths agree.
            return new KSerializer[]{StripeProduct.priceSerializers[0]};
        }

        public void serialize(Encoder encoder, StripeProduct stripeProduct) {
            u0_2.o(encoder, "encoder");
            u0_2.o(stripeProduct, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // The list is always written as element 0; there is no optional branch, unlike the
            // discount in the price type.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, StripeProduct.priceSerializers[0], stripeProduct.prices);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (StripeProduct) obj);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.StripeProduct", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("prices", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    /**
     * Example: mask 0 sends the missing-field helper the required mask 1 and then throws; mask 1
     * stores the list. An empty list still has bit 1 set and is accepted.
     */
    public StripeProduct(int seenMask, List list) {
        if (1 == (seenMask & 1)) {
            this.prices = list;
        } else {
            SerializationHelper.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StripeProduct)) {
            return false;
        }
        // Two products are compared through their price lists only, passed to u0_2.i.
        return u0_2.i(this.prices, ((StripeProduct) obj).prices);
    }

    @Override
    public final int hashCode() {
        // The list's hash alone, matching equals, which looks at nothing else.
        return this.prices.hashCode();
    }

    @Override
    public final String toString() {
        return "StripeProduct(prices=" + this.prices + ")";
    }
}
