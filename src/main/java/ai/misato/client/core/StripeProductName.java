/*
 * Represents a product name serialized as a bare string. "pro" and "primeTeam" map to singletons,
 * and CustomProductName covers any other value. The Companion maps decoded text to the matching
 * singleton or wraps it, and it writes serialValue back, so names it does not recognize are kept
 * exactly as read.
 */
package ai.misato.client.core;

import outlined.DecoderStrings;

import lazyinit.Lazies;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serialization.Serializable;

import descriptors.SerialHelpers;

import kinds.PrimitiveKinds;

import intrinsics.Intrinsics;

@Serializable(with = StripeProductName.Companion.class)
public abstract class StripeProductName {
    public static final Companion Companion = new Companion();
    public final String serialValue;

    public static final class Companion implements KSerializer {
        public final KSerializer<StripeProductName> serializer() {
            return StripeProductName.Companion;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // The descriptor has the primitive string kind, so formats see a plain string value
            // rather than an object with fields.
            return SerialHelpers.primitiveDescriptor("ai.misato.client.core.StripeProductName", PrimitiveKinds.StringKind.INSTANCE);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            String text = DecoderStrings.readString(decoder, "decoder", "value");
            // For example, "primeTeam" returns PrimeTeamProduct.instance. "team" returns a new
            // CustomProductName("team"), which is never the same object as either singleton.
            return Intrinsics.areEqual(text, "pro") ? ProProduct.instance : Intrinsics.areEqual(text, "primeTeam") ? PrimeTeamProduct.instance : new CustomProductName(text);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            StripeProductName productName = (StripeProductName) value;
            encoder.encodeString(productName.serialValue);
        }
    }

    public static final class CustomProductName extends StripeProductName {
        public CustomProductName(String str) {
            super(str);
        }
    }

    public static final class PrimeTeamProduct extends StripeProductName {
        public static final PrimeTeamProduct instance = new PrimeTeamProduct();

        public PrimeTeamProduct() {
            super("primeTeam");
        }
    }

    public static final class ProProduct extends StripeProductName {
        public static final ProProduct instance = new ProProduct();

        public ProProduct() {
            super("pro");
        }
    }

    static {
        Lazies.lazy(StripeProductNameValues.INSTANCE);
    }

    /**
     * Every subclass passes its text here, and serialize writes exactly this field.
     */
    public StripeProductName(String str) {
        this.serialValue = str;
    }
}
