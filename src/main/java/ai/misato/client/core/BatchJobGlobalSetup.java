/*
 * Holds three required batch-job settings, an int and two doubles, together with a serializer that
 * reads and writes them as elements 0, 1 and 2 of a three-element descriptor. Decoding collects
 * the fields along with a bit mask of which ones arrived, and the constructor rejects the object
 * unless all three bits are set. Equality and hashing cover exactly the three fields.
 */
package ai.misato.client.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lo.m_2;
import lo.q_2;

import nh.b_2;

import no.a_2;

import oo.a0_2;
import oo.h0_2;
import oo.s_2;
import oo.w0_2;

import qn.j_2;

import vc.x_2;

@m_2
public final class BatchJobGlobalSetup {
    public static final Companion Companion = new Companion();
    public final int maxRetries;
    public final double waitPriorityFactorMinimum;
    public final double waitPriorityFactor10G;

    public BatchJobGlobalSetup(int seen0, int maxRetries, double waitPriorityFactorMinimum, double waitPriorityFactor10G) {
        // seen0 has bit 0 for maxRetries, bit 1 for waitPriorityFactorMinimum and bit 2 for
        // waitPriorityFactor10G; for example seen0 = 5 (fields 0 and 2) gives 5 & 7 = 5, not 7, so
        // b_2.C0 is called and construction does not complete.
        if (7 != (seen0 & 7)) {
            b_2.C0(seen0, 7, BatchJobGlobalSetup.$serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.maxRetries = maxRetries;
            this.waitPriorityFactorMinimum = waitPriorityFactorMinimum;
            this.waitPriorityFactor10G = waitPriorityFactor10G;
        }
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("BatchJobGlobalSetup(maxRetries=").append(this.maxRetries).append(", waitPriorityFactorMinimum=").append(this.waitPriorityFactorMinimum).append(", waitPriorityFactor10G=").append(this.waitPriorityFactor10G).append(')');
        return builder.toString();
    }

    public int hashCode() {
        int result = Integer.hashCode(this.maxRetries);
        result = result * 31 + Double.hashCode(this.waitPriorityFactorMinimum);
        return result * 31 + Double.hashCode(this.waitPriorityFactor10G);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BatchJobGlobalSetup)) {
            return false;
        } else {
            BatchJobGlobalSetup that = (BatchJobGlobalSetup)other;
            // The doubles below are compared with Double.compare, which treats NaN as equal to NaN
            // and tells 0.0 from -0.0, in line with Double.hashCode in hashCode.
            if (this.maxRetries != that.maxRetries) {
                return false;
            } else if (Double.compare(this.waitPriorityFactorMinimum, that.waitPriorityFactorMinimum) != 0) {
                return false;
            } else {
                return Double.compare(this.waitPriorityFactor10G, that.waitPriorityFactor10G) == 0;
            }
        }
    }

    public static final class $serializer implements a0_2<BatchJobGlobalSetup> {
        public static final BatchJobGlobalSetup.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        private $serializer() {
        }

        /**
         * One child serializer per element, in index order 0, 1, 2; the two doubles share s_2.a.
         */
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{(KSerializer)h0_2.a, (KSerializer)s_2.a, (KSerializer)s_2.a};
        }

        public BatchJobGlobalSetup deserialize(Decoder decoder) {
            j_2.e(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            a_2 input = decoder.c(desc);
            int seen = 0;
            boolean reading = true;
            int maxRetries = 0;
            double minimumFactor = 0.0;
            double factor10G = 0.0;
            // When input.U() is true the three elements are read in index order without asking for
            // indices, and all three bits are marked seen.
            if (input.U()) {
                maxRetries = input.y(desc, 0);
                minimumFactor = input.b0(desc, 1);
                factor10G = input.b0(desc, 2);
                seen = 7;
            } else {
                while(reading) {
                    // Otherwise indices arrive one at a time in any order until -1; each read sets
                    // that field's bit, and an index outside 0..2 raises q_2 with that index.
                    int index = input.T(desc);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            maxRetries = input.y(desc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            minimumFactor = input.b0(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            factor10G = input.b0(desc, 2);
                            seen |= 4;
                            break;
                        default:
                            throw new q_2(index);
                    }
                }
            }

            // input.b is called after reading ends and before the constructor checks the mask; a
            // field that never arrived keeps its zero default only until that check rejects it.
            input.b(desc);
            return new BatchJobGlobalSetup(seen, maxRetries, minimumFactor, factor10G);
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, BatchJobGlobalSetup value) {
            j_2.e(encoder, "encoder");
            j_2.e(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            no.b_2 output = encoder.c_5(desc);
            // Elements are written in index order; the int write takes the index first and the
            // descriptor last, unlike the double writes.
            output.u(0, value.maxRetries, desc);
            output.g0(desc, 1, value.waitPriorityFactorMinimum);
            output.g0(desc, 2, value.waitPriorityFactor10G);
            output.b(desc);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return x_2.e;
        }

        static {
            BatchJobGlobalSetup.$serializer serializer = new BatchJobGlobalSetup.$serializer();
            INSTANCE = serializer;
            // The element names are added in the same order as the indices used by serialize and
            // deserialize, so reordering these calls would pair values with the wrong names.
            w0_2 pluginDescriptor = new w0_2("ai.misato.client.core.BatchJobGlobalSetup", serializer, 3);
            pluginDescriptor.l("maxRetries", false);
            pluginDescriptor.l("waitPriorityFactorMinimum", false);
            pluginDescriptor.l("waitPriorityFactor10G", false);
            descriptor = (SerialDescriptor)pluginDescriptor;
            $stable = 8;
        }
    }

    public static final class Companion {
        public final KSerializer<BatchJobGlobalSetup> serializer() {
            return BatchJobGlobalSetup.$serializer.INSTANCE;
        }
    }
}
