/*
 * Pairs two long counts, edit and view, and serializes them as two required elements through a
 * nested serializer. Reading takes both values in order or loops over element indices, setting bit
 * 1 for edit and bit 2 for view. The mask constructor accepts the object only when both bits are
 * present. Zero counts are legal, because only the bits decide whether an element counts as
 * present.
 */
package ai.misato.client.core;

import ag.d_2;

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
import qm.m0_2;
import qm.w0_2;

import sl.j_2;

@m_2
public final class BillingSeats {
    public static final Companion Companion = new Companion();
    public final long edit;
    public final long view;

    public static final class $serializer implements a0_2<BillingSeats> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // This order fixes index 0 for edit and index 1 for view. Both are marked required,
            // which matches mask 3 in the constructor.
            w0_2 serialDescriptor = new w0_2("ai.misato.client.core.BillingSeats", INSTANCE, 2);
            serialDescriptor.l("edit", false);
            serialDescriptor.l("view", false);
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
            // Both elements are longs and share this one child serializer, in index order.
            m0_2 serializer = m0_2.a;
            return new KSerializer[]{serializer, serializer};
        }

        @Override
        public BillingSeats deserialize(Decoder decoder) {
            long edit;
            long view;
            int seenFields;
            j_2.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            a_2 input = decoder.c(descriptor);
            if (input.W()) {
                edit = input.q(descriptor, 0);
                view = input.q(descriptor, 1);
                // 3 marks both elements as read, so the sequential path always passes the
                // constructor's check.
                seenFields = 3;
            } else {
                int fields = 0;
                // These zeros are placeholders. The mask, not these values, tells the constructor
                // whether each element arrived.
                edit = 0;
                view = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.V(descriptor);
                    // An index of -1 ends the loop, and any index other than 0 or 1 throws q_2
                    // with that index.
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        edit = input.q(descriptor, 0);
                        fields |= 1;
                    } else if (index == 1) {
                        view = input.q(descriptor, 1);
                        fields |= 2;
                    } else {
                        throw new q_2(index);
                    }
                }
                // Example: an input holding only view gives fields = 2. The constructor's check
                // then computes 2 & 3 = 2, which is not 3, and fails.
                seenFields = fields;
            }
            input.b(descriptor);
            return new BillingSeats(seenFields, edit, view);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, BillingSeats billingSeats) {
            j_2.e(encoder, "encoder");
            j_2.e(billingSeats, "value");
            SerialDescriptor descriptor = getDescriptor();
            b_2 output = encoder.c_5(descriptor);
            Companion companion = BillingSeats.Companion;
            j_2.e(output, "output");
            j_2.e(descriptor, "serialDesc");
            // Both counts are always written, index 0 then index 1, with no omission for zero
            // values.
            output.n0(descriptor, 0, billingSeats.edit);
            output.n0(descriptor, 1, billingSeats.view);
            output.b(descriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<BillingSeats> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bits 1 and 2 must both be set. Otherwise y0_2.B0 runs with the required mask 3 and throw
     * null follows, so no object is built.
     */
    public BillingSeats(int seenFields, long edit, long view) {
        if (3 == (seenFields & 3)) {
            this.edit = edit;
            this.view = view;
        } else {
            y0_2.B0(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingSeats)) {
            return false;
        }
        BillingSeats billingSeats = (BillingSeats) obj;
        return this.edit == billingSeats.edit && this.view == billingSeats.view;
    }

    @Override
    public final int hashCode() {
        // This equals 31 * hash(edit) + hash(view), so swapping the two counts usually changes the
        // hash.
        return Long.hashCode(this.view) + (Long.hashCode(this.edit) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = b0_2.b("BillingSeats(edit=");
        builder.append(this.edit);
        builder.append(", view=");
        builder.append(this.view);
        builder.append(')');
        return builder.toString();
    }
}
