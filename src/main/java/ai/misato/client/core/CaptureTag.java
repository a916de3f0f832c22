/*
 * Immutable pair of a string identifier and a float confidence, with value-based equality and its
 * own serializer. The nested $serializer reads the two fields in either sequential or index-driven
 * order and records which ones arrived in a bitmask. It passes that mask to the constructor, which
 * rejects the object unless both bits are set. Serialize writes the two fields as elements 0 and 1
 * between the begin and end calls on the encoder.
 */
package ai.misato.client.core;

import a8.d0_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lo.m_2;
import lo.q_2;

import nh.b_2;

import no.a_2;

import oo.a0_2;
import oo.h1;
import oo.w0_2;
import oo.z_2;

import qn.j_2;

import vc.x_2;

@m_2
public final class CaptureTag {

    public static final Companion Companion;

    public final String identifier;

    public final float confidence;

    public static final class Companion {
        public final KSerializer<CaptureTag> serializer() {
            return CaptureTag.$serializer.INSTANCE;
        }
    }

    static {
        Companion = new Companion();
    }

    /**
     * seen1 is the presence mask filled by deserialize: bit 1 for identifier, bit 2 for
     * confidence. Both fields are required, so only masks with the low two bits set, such as 3,
     * build an object.
     */
    public CaptureTag(
            int seen1,
            String identifier,
            float confidence) {
        // Example: a payload carrying only identifier gives seen1 = 1. Since 1 & 3 = 1 differs
        // from 3, b_2.C0 is called with the mask and the descriptor before any field is set.
        if (3 != (seen1 & 3)) {
            b_2.C0(seen1, 3, $serializer.INSTANCE.getDescriptor());
            // Reached only if b_2.C0 returns; throwing here keeps the constructor from finishing
            // with a missing field.
            throw null;
        }
        this.identifier = identifier;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CaptureTag)) {
            return false;
        }
        CaptureTag captureTag = (CaptureTag) object;
        if (!j_2.a(identifier, captureTag.identifier)) {
            return false;
        }
        // Float.compare is used rather than == so that equality agrees with Float.hashCode: two
        // NaN confidences count as equal, while 0.0f and -0.0f do not.
        return Float.compare(confidence, captureTag.confidence) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * identifier hash + Float.hashCode(confidence). For identifier "a" (hash
        // 97) and confidence 0.0f this gives 97 * 31 + 0 = 3007.
        int hash = identifier.hashCode();
        int result = hash * 31;
        hash = Float.hashCode(confidence);
        return result + hash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = d0_2.f("CaptureTag(identifier=").append(identifier);
        stringBuilder.append(", confidence=");
        stringBuilder.append(confidence);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public static final class $serializer implements a0_2<CaptureTag> {
        public static final int $stable;
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Descriptor with exactly two elements; their registration order fixes the indices 0
            // and 1 used by every read and write below.
            w0_2 pluginDescriptor = new w0_2("ai.misato.client.core.CaptureTag", instance, 2);
            // Both elements are registered with false, and the constructor likewise demands both.
            pluginDescriptor.l("identifier", false);
            pluginDescriptor.l("confidence", false);
            descriptor = pluginDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{h1.a, z_2.a};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return x_2.e;
        }

        @Override
        public CaptureTag deserialize(Decoder decoder) {
            String identifier;
            float confidence;
            j_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            a_2 input = decoder.c(serialDescriptor);
            int seen = 0;
            int decoding = 1;
            // When input.U() returns true, the elements are read in index order and the mask is
            // set to 3 at once. Otherwise the loop below asks input.T for each next index.
            if (input.U()) {
                identifier = input.Q(serialDescriptor, 0);
                confidence = input.r0(serialDescriptor, 1);
                seen = 3;
            } else {
                identifier = null;
                confidence = 0.0F;
                while (decoding != 0) {
                    // -1 ends the loop. Index 0 or 1 fills the matching field and its mask bit,
                    // and any other index throws q_2 carrying that index.
                    int index = input.T(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new q_2(index);
                            }
                            confidence = input.r0(serialDescriptor, 1);
                            seen |= 2;
                        } else {
                            identifier = input.Q(serialDescriptor, 0);
                            seen |= 1;
                        }
                    } else {
                        decoding = 0;
                    }
                }
            }

            // Ends the structure before the constructor runs, so a missing field is reported only
            // after the whole input element has been consumed.
            input.b(serialDescriptor);
            return new CaptureTag(seen, identifier, confidence);
        }

        @Override
        public void serialize(Encoder encoder, CaptureTag value) {
            j_2.e(encoder, "encoder");
            j_2.e(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            no.b_2 output = encoder.c_5(serialDescriptor);
            CaptureTag.Companion companion = CaptureTag.Companion;
            j_2.e(output, "output");
            j_2.e(serialDescriptor, "serialDesc");
            // The element order written here matches the descriptor: identifier goes out at index
            // 0 and confidence at index 1, followed by the end call.
            output.i0(0, value.identifier, serialDescriptor);
            output.s(serialDescriptor, 1, value.confidence);
            output.b(serialDescriptor);
        }
    }

}
