package ai.misato.auth;

import ag.d_2;

import androidx.fragment.app.r0_2;

import d.b0_2;

import df.y0_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import nm.m_2;
import nm.q_2;

import pm.a_2;
import pm.b_2;

import qm.a0_2;
import qm.h1_2;
import qm.w0_2;

import sl.j_2;

/**
 * Request body holding one email, which is its only and required field. It uses field index 0 and
 * mask bit 1.
 */
@m_2
public final class TransferRequest {
    public static final Companion Companion = new Companion();
    public final String email;

    public static final class $serializer implements a0_2<TransferRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The single name registered here fixes email as index 0. deserialize and serialize
            // both use that index.
            w0_2 serialDescriptor = new w0_2("ai.misato.auth.TransferRequest", INSTANCE, 1);
            serialDescriptor.l("email", false);
            descriptor = serialDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return d_2.C;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{h1_2.a};
        }

        @Override
        public TransferRequest deserialize(Decoder decoder) {
            String email;
            j_2.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            a_2 input = decoder.c(descriptor);
            // Serves as the loop flag first, then holds the mask of the fields read
            int flags = 1;
            // In this branch flags keeps its initial 1, which is exactly the email bit, so the
            // constructor accepts the result.
            if (input.W()) {
                email = input.P(descriptor, 0);
            } else {
                email = null;
                int seenFields = 0;
                while (flags != 0) {
                    int index = input.V(descriptor);
                    // Index -1 ends the loop. A repeated index 0 overwrites email and sets the
                    // same bit again.
                    if (index == -1) {
                        flags = 0;
                    } else if (index == 0) {
                        email = input.P(descriptor, 0);
                        seenFields |= 1;
                    } else {
                        // Any index other than 0 is not a field of this class, so decoding stops
                        // and reports the index.
                        throw new q_2(index);
                    }
                }
                flags = seenFields;
            }
            // This runs before the constructor checks the mask, so it happens even when that check
            // then fails.
            input.b(descriptor);
            return new TransferRequest(flags, email);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TransferRequest transferRequest) {
            j_2.e(encoder, "encoder");
            j_2.e(transferRequest, "value");
            SerialDescriptor descriptor = getDescriptor();
            b_2 output = encoder.c_5(descriptor);
            Companion companion = TransferRequest.Companion;
            j_2.e(output, "output");
            j_2.e(descriptor, "serialDesc");
            output.j0(0, transferRequest.email, descriptor);
            output.b(descriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<TransferRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public TransferRequest(int seenFields, String email) {
        // Bit 1 marks email as read. Without it the call below runs, and the throw that follows
        // keeps the constructor from finishing with email unset.
        if (1 == (seenFields & 1)) {
            this.email = email;
        } else {
            y0_2.B0(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public TransferRequest(String email) {
        j_2.e(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferRequest)) {
            return false;
        }
        return j_2.a(this.email, ((TransferRequest) obj).email);
    }

    @Override
    public final int hashCode() {
        // Only email takes part, matching equals.
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = b0_2.b("TransferRequest(email=");
        return r0_2.g(builder, this.email, ')');
    }
}
