/*
 * Pairs an email string with an AccountRole and converts the pair through the nested $serializer
 * singleton obtained from Companion.serializer(). email is element 0 and is written as a plain
 * string element. role is element 1 and is written and read through AccountRole.Companion, which
 * childSerializers also reports for that index. deserialize fills a two-bit mask, 1 for email and
 * 2 for role, and the constructor requires both bits, so decoding fails unless both elements were
 * present.
 */
package ai.misato.client.core;

import account.AccountRole;

import com.google.android.gms.common.api.internal.u0_2;

import composite.CompositeDecoder;
import composite.CompositeEncoder;

import exceptions.UnknownFieldException;

import io.GeneratedSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.PluginSupport;

public final class UnusedAccountMember {
    public static final Companion Companion = new Companion();
    public final String email;
    public final AccountRole role;

    /**
     * For example, input carrying only email gives seen1 = 1, and 1 & 3 is 1, not 3, so
     * throwMissingFieldException is called with 1, 3 and the descriptor.
     */
    public UnusedAccountMember(int seen1, String email, AccountRole role) {
        // both fields are required
        if (3 != (seen1 & 3)) {
            PluginSupport.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.email = email;
        this.role = role;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnusedAccountMember)) {
            return false;
        }
        UnusedAccountMember member = (UnusedAccountMember) other;
        if (!u0_2.i(this.email, member.email)) {
            return false;
        }
        if (!u0_2.i(this.role, member.role)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines the same two fields that equals compares: email's hash times 31 plus
        // role's hash.
        return this.role.hashCode() + this.email.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "UnusedAccountMember(email=" + this.email + ", role=" + this.role + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {}

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.UnusedAccountMember", INSTANCE, 2);
            generatedDescriptor.addElement("email", false);
            generatedDescriptor.addElement("role", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Index 0 uses StringSerializer and index 1 uses AccountRole.Companion, the same
            // object that serialize and deserialize pass for role.
            return new KSerializer[]{StringSerializer.INSTANCE, AccountRole.Companion};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginSupport.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, ((UnusedAccountMember) value));
        }

        public void serialize(Encoder encoder, UnusedAccountMember value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeStringElement(serialDesc, 0, value.email);
            // role goes through AccountRole.Companion rather than being written as a raw string,
            // so its encoded form is whatever that serializer produces.
            output.encodeSerializableElement(serialDesc, 1, AccountRole.Companion, value.role);
            output.endStructure(serialDesc);
        }

        @Override
        public UnusedAccountMember deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            boolean reading = true;
            int seen0 = 0;
            String email = null;
            AccountRole role = null;
            if (input.decodeSequentially()) {
                email = input.decodeStringElement(serialDesc, 0);
                // The result is cast to AccountRole; in sequential mode nothing has been read yet,
                // so null is passed as the previous value.
                role = (AccountRole) input.decodeSerializableElement(serialDesc, 1, AccountRole.Companion, null);
                seen0 = 3;
            }
            else {
                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1: {
                            reading = false;
                            break;
                        }
                        case 0: {
                            email = input.decodeStringElement(serialDesc, 0);
                            seen0 |= 1;
                            break;
                        }
                        case 1: {
                            // The role read so far, which is null the first time, is passed on as
                            // the previous value; a repeated role key replaces it, and bit 2 stays
                            // set.
                            role = (AccountRole) input.decodeSerializableElement(serialDesc, 1, AccountRole.Companion, role);
                            seen0 |= 2;
                            break;
                        }
                        default: {
                            // Any index other than 0 or 1 throws UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            input.endStructure(serialDesc);
            return new UnusedAccountMember(seen0, email, role);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
