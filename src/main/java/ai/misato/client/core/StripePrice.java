/*
 * Describes one price entry made of id and currency strings, a numeric price, a required
 * StripePeriod and an optional StripePeriod discount, and serializes it as a five-element
 * structure. deserialize accepts elements either in sequence or by index and tracks them in a
 * five-bit mask. The constructor requires the low four bits and sets discount to null when bit 16
 * is clear. serialize writes the elements in descriptor order and may leave out the discount. The
 * period type's serializer is reused for both period elements, so its format nests inside this
 * one, and getId exposes id through Identifiable.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import model.Identifiable;

import serialization.UnknownFieldException;

import io.GeneratedSerializer;
import io.StringSerializer;
import io.DoubleSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import support.SerializationHelper;

import builtins.BuiltinSerializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StripePrice implements Identifiable {

    public static final Companion Companion = new Companion();

    public final String id;

    public final String currency;

    /**
     * Required billing period, encoded as element 3.
     */
    public final StripePeriod period;
    public final double price;

    /**
     * The only nullable field; it is null whenever the discount element was absent.
     */
    public final StripePeriod discount;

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
        public StripePrice deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Bit values: 1 for id, 2 for currency, 4 for price, 8 for period and 16 for discount.
            int seenMask = 0;
            String id = null;
            String currency = null;
            double price = 0.0d;
            StripePeriod period = null;
            StripePeriod discount = null;
            if (compositeDecoder.decodeSequentially()) {
                // Elements arrive in declaration order, all of them present
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                currency = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                // Price is index 2 even though its field is declared after period; the descriptor
                // order id, currency, price, period, discount fixes the indices.
                price = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
                StripePeriod.$serializer periodSerializer = StripePeriod.$serializer.INSTANCE;
                period = (StripePeriod) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, periodSerializer, null);
                // The nullable decode variant lets an explicit null discount through, matching the
                // nullable child serializer.
                discount = (StripePeriod) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, periodSerializer, null);
                // 31 is all five bits set, so sequential mode treats the discount as present as
                // well.
                seenMask = 31;
            } else {
                boolean decoding = true;
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index == 0) {
                            id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seenMask |= 1;
                        } else if (index == 1) {
                            currency = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seenMask |= 2;
                        } else if (index == 2) {
                            price = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
                            seenMask |= 4;
                        } else if (index == 3) {
                            period = (StripePeriod) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, StripePeriod.$serializer.INSTANCE, period);
                            seenMask |= 8;
                        } else if (index == 4) {
                            // The discount decoded so far is passed as the previous value, as the
                            // period branch does for its own element.
                            discount = (StripePeriod) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StripePeriod.$serializer.INSTANCE, discount);
                            seenMask |= 16;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        decoding = false;
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new StripePrice(seenMask, id, currency, price, period, discount);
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
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer periodSerializer = StripePeriod.$serializer.INSTANCE;
            // Order mirrors the descriptor, and only the last serializer is wrapped as nullable to
            // match the decode and encode calls for element 4.
            return new KSerializer[]{stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, periodSerializer, BuiltinSerializers.nullable(periodSerializer)};
        }

        public void serialize(Encoder encoder, StripePrice stripePrice) {
            u0_2.o(encoder, "encoder");
            u0_2.o(stripePrice, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.C(0, stripePrice.id, serialDescriptor);
            compositeEncoder.C(1, stripePrice.currency, serialDescriptor);
            compositeEncoder.encodeDoubleElement(serialDescriptor, 2, stripePrice.price);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, StripePeriod.$serializer.INSTANCE, stripePrice.period);
            // The optional discount is written when set or when the encoder asks for it
            if (compositeEncoder.F(serialDescriptor) || stripePrice.discount != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StripePeriod.$serializer.INSTANCE, stripePrice.discount);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (StripePrice) obj);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.StripePrice", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("currency", false);
            pluginGeneratedSerialDescriptor.addElement("price", false);
            pluginGeneratedSerialDescriptor.addElement("period", false);
            // Discount is the only element marked optional (true), which is what allows it to be
            // missing from the input.
            pluginGeneratedSerialDescriptor.addElement("discount", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    /**
     * Example: mask 15 (1+2+4+8) passes and discount becomes null; if currency is missing the mask
     * is 29, and 29 & 15 = 13 fails the check.
     */
    public StripePrice(int seenMask, String id, String currency, double price, StripePeriod period, StripePeriod discount) {
        // The first four fields are required, discount is optional
        if (15 != (seenMask & 15)) {
            SerializationHelper.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.currency = currency;
        this.price = price;
        this.period = period;
        // When bit 16 is clear the discount argument is ignored, so a value passed without its bit
        // is dropped.
        if ((seenMask & 16) == 0) {
            this.discount = null;
        } else {
            this.discount = discount;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StripePrice)) {
            return false;
        }
        StripePrice stripePrice = (StripePrice) obj;
        if (!u0_2.i(this.id, stripePrice.id)) {
            return false;
        }
        if (!u0_2.i(this.currency, stripePrice.currency)) {
            return false;
        }
        // Same Double.compare rule as in the period type: NaN equals NaN, and 0.0 differs from
        // -0.0.
        if (Double.compare(this.price, stripePrice.price) != 0) {
            return false;
        }
        if (!u0_2.i(this.period, stripePrice.period)) {
            return false;
        }
        if (!u0_2.i(this.discount, stripePrice.discount)) {
            return false;
        }
        return true;
    }

    /**
     * Satisfies Identifiable by returning the id string unchanged.
     */
    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // The id hash is scaled by 31 and passed along with currency, price and 31 through the a_2
        // calls. The period hash is added and the sum is multiplied by 31.
        int hashCode = (this.period.hashCode() + a_2.b(this.price, a_2.f(this.currency, this.id.hashCode() * 31, 31), 31)) * 31;
        StripePeriod stripePeriod = this.discount;
        // A null discount adds nothing, while a set discount adds its own hash, which keeps the
        // result consistent with equals.
        if (stripePeriod == null) {
            return hashCode;
        }
        return hashCode + stripePeriod.hashCode();
    }

    @Override
    public final String toString() {
        return "StripePrice(id=" + this.id + ", currency=" + this.currency + ", price=" + this.price + ", period=" + this.period + ", discount=" + this.discount + ")";
    }
}
