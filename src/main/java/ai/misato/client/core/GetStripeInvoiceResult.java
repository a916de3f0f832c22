/*
 * Carries four double amounts (upcoming due date, recurring amount, proration amount and cost per
 * seat) and round-trips them through the nested $serializer. All four elements are required.
 * Decoding records each element read in a four-bit mask, and the mask constructor throws through
 * SerializationHelper unless every bit is set. Encoding always writes all four values in index
 * order.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import serialization.UnknownFieldException;

import io.DoubleSerializer;
import io.GeneratedSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import plugin.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GetStripeInvoiceResult {
    public static final Companion Companion = new Companion();

    public final double upcomingDueDate;

    public final double recurringAmount;

    public final double prorationAmount;

    public final double costPerSeat;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // instanceof rejects null and other types before the casts below.
        if (!(o instanceof GetStripeInvoiceResult)) {
            return false;
        }

        double upcomingDueDate = ((GetStripeInvoiceResult) o).upcomingDueDate;
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with Double.hashCode.
        if (Double.compare(this.upcomingDueDate, upcomingDueDate) != 0) {
            return false;
        }

        double recurringAmount = ((GetStripeInvoiceResult) o).recurringAmount;
        if (Double.compare(this.recurringAmount, recurringAmount) != 0) {
            return false;
        }

        double prorationAmount = ((GetStripeInvoiceResult) o).prorationAmount;
        if (Double.compare(this.prorationAmount, prorationAmount) != 0) {
            return false;
        }

        double costPerSeat = ((GetStripeInvoiceResult) o).costPerSeat;
        if (Double.compare(this.costPerSeat, costPerSeat) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // costPerSeat's hash is added last. Before that, the other three are folded together
        // through a_2.b in field order, starting from upcomingDueDate's hash times 31.
        int costHash = Double.hashCode(this.costPerSeat);
        return a_2.b(this.prorationAmount, a_2.b(this.recurringAmount, Double.hashCode(this.upcomingDueDate) * 31, 31), 31) + costHash;
    }

    @Override
    public final String toString() {
        return "GetStripeInvoiceResult(upcomingDueDate=" + this.upcomingDueDate + ", recurringAmount=" + this.recurringAmount + ", prorationAmount=" + this.prorationAmount + ", costPerSeat=" + this.costPerSeat + ")";
    }

    // Used by the serializer; each bit of i marks a field present in the input
    public GetStripeInvoiceResult(int i, double upcomingDueDate, double recurringAmount, double prorationAmount, double costPerSeat) {
        // 0xf covers bits 1, 2, 4 and 8 for elements 0 to 3. For example, input holding only
        // upcomingDueDate and recurringAmount gives i = 3, and 3 & 0xf = 3, not 15, so the
        // missing-field exception is thrown and no object is built.
        if (15 != (i & 0xf)) {
            SerializationHelper.throwMissingFieldException(i, 0xf, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.upcomingDueDate = upcomingDueDate;
        this.recurringAmount = recurringAmount;
        this.prorationAmount = prorationAmount;
        this.costPerSeat = costPerSeat;
    }

    /**
     * Serializer
     */

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();

        @Override
        public GetStripeInvoiceResult deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
            boolean decodeSequentially = decoder2.decodeSequentially();

            int seen;
            double costPerSeat;
            double prorationAmount;
            double recurringAmount;
            double upcomingDueDate;

            // Sequential decoding reads all four doubles in index order and marks them all seen
            // with 0xf.
            if (decodeSequentially) {
                upcomingDueDate = decoder2.decodeDoubleElement(descriptor2, 0);
                recurringAmount = decoder2.decodeDoubleElement(descriptor2, 1);
                prorationAmount = decoder2.decodeDoubleElement(descriptor2, 2);
                costPerSeat = decoder2.decodeDoubleElement(descriptor2, 3);
                seen = 0xf;
            } else {
                // The zero starting values only satisfy definite assignment. An element that never
                // arrives leaves its bit clear and the constructor rejects the result, so a
                // placeholder 0.0 is never stored.
                upcomingDueDate = 0.0d;
                recurringAmount = 0.0d;
                prorationAmount = 0.0d;
                costPerSeat = 0.0d;
                boolean done = true;
                seen = 0;
                while (done) {
                    int i = decoder2.decodeElementIndex(descriptor2);
                    // A -1 from decodeElementIndex ends the loop. A repeated index overwrites the
                    // earlier double and sets the same bit again.
                    if (i != -1) {
                        if (i == 0) {
                            upcomingDueDate = decoder2.decodeDoubleElement(descriptor2, 0);
                            seen |= 1;
                        } else if (i == 1) {
                            recurringAmount = decoder2.decodeDoubleElement(descriptor2, 1);
                            seen |= 2;
                        } else if (i == 2) {
                            prorationAmount = decoder2.decodeDoubleElement(descriptor2, 2);
                            seen |= 4;
                        } else if (i == 3) {
                            costPerSeat = decoder2.decodeDoubleElement(descriptor2, 3);
                            seen |= 8;
                        } else {
                            // Indices past 3 match no element and stop decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(i);
                        }
                    } else {
                        done = false;
                    }
                }
            }

            // The structure is ended before construction, so any missing-field exception from the
            // constructor comes after the input has been consumed.
            decoder2.endStructure(descriptor2);

            return new GetStripeInvoiceResult(
                    seen,
                    upcomingDueDate,
                    recurringAmount,
                    prorationAmount,
                    costPerSeat);
        }

        public void serialize(Encoder encoder, GetStripeInvoiceResult obj) {
            u0_2.o(encoder, "encoder");
            u0_2.o(obj, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);

            // All four fields are primitives and are written unconditionally, in the same index
            // order the descriptor declares.
            encoder2.encodeDoubleElement(descriptor2, 0, obj.upcomingDueDate);
            encoder2.encodeDoubleElement(descriptor2, 1, obj.recurringAmount);
            encoder2.encodeDoubleElement(descriptor2, 2, obj.prorationAmount);
            encoder2.encodeDoubleElement(descriptor2, 3, obj.costPerSeat);

            encoder2.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (GetStripeInvoiceResult) o);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Four plain, non-nullable double serializers, matching the required primitive fields
            // in index order.
            return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Each element is added with false, marking it required, in the same order as the
            // indices used by deserialize and serialize. Renaming or reordering entries here
            // changes the serialized names and positions.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("ai.misato.client.core.GetStripeInvoiceResult", INSTANCE, 4);
            descriptor2.addElement("upcomingDueDate", false);
            descriptor2.addElement("recurringAmount", false);
            descriptor2.addElement("prorationAmount", false);
            descriptor2.addElement("costPerSeat", false);
            descriptor = descriptor2;
        }
    }

    /**
     * Companion
     */

    public static final class Companion {
        public final KSerializer serializer() {
            // Hands out the single shared serializer.
            return $serializer.INSTANCE;
        }
    }
}
