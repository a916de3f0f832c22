/*
 * Carries a single session URL string and converts it to and from a one-element structure.
 * deserialize reads the string either sequentially or through the index loop, records a one-bit
 * mask and passes it to the constructor. The constructor keeps the string only when that bit is
 * set and otherwise refuses to build the object. serialize writes the same element 0 back out.
 * Equality, hashing and toString all rest on that one field.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import serialization.UnknownFieldException;

import io.GeneratedSerializer;
import io.StringSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import support.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StripeSession {

    public static final Companion Companion = new Companion();

    /**
     * The only field; encoded as element 0 named sessionUrl.
     */
    public final String sessionUrl;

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
        public StripeSession deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Bit 1 means sessionUrl was read; with no other elements, the mask can only be 0 or
            // 1.
            int seenMask = 0;
            String str = null;
            // In sequential mode the single string is read directly and the mask is set to 1
            // without consulting indices.
            if (compositeDecoder.decodeSequentially()) {
                // Elements arrive in declaration order, all of them present
                str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask = 1;
            } else {
                boolean decoding = true;
                while (decoding) {
                    // A result of -1 ends the loop; only index 0 is accepted, and anything else
                    // raises UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        decoding = false;
                    } else if (index == 0) {
                        // A repeated sessionUrl element overwrites the earlier string; the mask
                        // stays 1.
                        str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the constructor runs, so a missing-field failure
            // happens only after all input for this object has been consumed.
            compositeDecoder.endStructure(serialDescriptor);
            return new StripeSession(seenMask, str);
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
            // One string serializer, at the position matching element 0 in the descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        public void serialize(Encoder encoder, StripeSession stripeSession) {
            u0_2.o(encoder, "encoder");
            u0_2.o(stripeSession, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Index 0 here must match the descriptor's sessionUrl entry and the index read in
            // deserialize.
            compositeEncoder.C(0, stripeSession.sessionUrl, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (StripeSession) obj);
        }

        static {
            // Declares exactly one element, marked non-optional by the false flag, so input
            // without it is rejected.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.StripeSession", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("sessionUrl", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    /**
     * Example: mask 1 passes 1 & 1 == 1 and stores the string; mask 0 calls the missing-field
     * helper with required mask 1 and then throws, so no instance exists.
     */
    public StripeSession(int seenMask, String str) {
        if (1 == (seenMask & 1)) {
            this.sessionUrl = str;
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
        if (!(obj instanceof StripeSession)) {
            return false;
        }
        return u0_2.i(this.sessionUrl, ((StripeSession) obj).sessionUrl);
    }

    @Override
    public final int hashCode() {
        // Uses only sessionUrl's hash, consistent with equals comparing only that field.
        return this.sessionUrl.hashCode();
    }

    @Override
    public final String toString() {
        return a_2.m(new StringBuilder("StripeSession(sessionUrl="), this.sessionUrl, ")");
    }
}
