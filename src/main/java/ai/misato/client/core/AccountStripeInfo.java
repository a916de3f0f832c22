/*
 * Holds one required customer string and converts it to and from kotlinx.serialization formats.
 * The $serializer singleton reads the single element, either in one sequential read or through an
 * index loop, and records whether it appeared in a bit flag. It passes that flag to the bitmask
 * constructor, which rejects input where the field is missing. Companion.serializer returns the
 * same singleton, and equals and hashCode depend on customer alone.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import errors.UnknownFieldException;

import io.GeneratedSerializer;
import io.StringSerializer;

import codec.CompositeDecoder;
import codec.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.SerializationHelper;

public final class AccountStripeInfo {
    public final String customer;
    public static final Companion Companion = new Companion();

    // seen1 is a bitmask of the fields present in the decoded input
    public AccountStripeInfo(final int seen1, final String customer) {
        // Bit 0x1 stands for element 0, "customer". It is the only element and it is required, so
        // a seen1 of 0 reaches the missing-field branch.
        if ((seen1 & 0x1) != 0x0) {
            this.customer = customer;
        } else {
            SerializationHelper.throwMissingFieldException(seen1, 1, AccountStripeInfo.$serializer.INSTANCE.getDescriptor());
            // Java requires the final field to be assigned on every path that completes normally.
            // Ending this branch with a throw satisfies that rule whatever the helper call does.
            throw null;
        }
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.firebase_auth_api.a_2.m(new StringBuilder("AccountStripeInfo(customer="), this.customer, ")");
    }

    @Override
    public final int hashCode() {
        // Uses customer alone, the same field equals compares, so equal instances hash alike.
        return this.customer.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountStripeInfo)) {
            return false;
        }
        final AccountStripeInfo accountStripeInfo = (AccountStripeInfo)o;
        return u0_2.i(this.customer, accountStripeInfo.customer);
    }

    public static final class Companion
    {
        public final KSerializer serializer() {
            return AccountStripeInfo.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer
    {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The name is the class's qualified name, INSTANCE is the generated serializer and 1
            // is the element count. The order of addElement calls fixes element indices, which
            // must match the indices used in deserialize and serialize.
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.AccountStripeInfo", INSTANCE, 1);
            // false marks the element as not optional, which is why its absence fails
            // construction.
            serialDescriptor.addElement("customer", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[] { StringSerializer.INSTANCE };
        }

        @Override
        public AccountStripeInfo deserialize(final Decoder decoder) {
            u0_2.o(decoder, "decoder");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen;
            String customer;
            // In sequential mode the format delivers elements in descriptor order, so the single
            // element is read directly and marked seen.
            if (input.decodeSequentially()) {
                customer = input.decodeStringElement(descriptor, 0);
                seen = 1;
            }
            else {
                customer = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // -1 ends the structure. Any index other than 0 is not in the descriptor and
                    // aborts decoding. A repeated customer element overwrites the earlier value.
                    final int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        customer = input.decodeStringElement(descriptor, 0);
                        seen |= 0x1;
                    }
                    else {
                        reading = false;
                    }
                }
            }
            // endStructure closes the structure opened above, after all element reads and before
            // the object is built.
            input.endStructure(descriptor);
            return new AccountStripeInfo(seen, customer);
        }

        public void serialize(final Encoder encoder, final AccountStripeInfo accountStripeInfo) {
            u0_2.o(encoder, "encoder");
            u0_2.o(accountStripeInfo, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            // customer is written unconditionally because the element is required.
            output.encodeStringElement(descriptor, 0, accountStripeInfo.customer);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(final Encoder encoder, final Object o) {
            // Bridges the untyped interface method. A value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (AccountStripeInfo) o);
        }
    }
}
