/*
 * Setup record for an export-artifact job: a required version string, a required BatchJobAgentType
 * and an optional Integer retry count. Its $serializer decodes the three elements into locals and
 * tracks which ones arrived in a three-bit mask, then hands both to the constructor. The
 * constructor insists on the first two bits and turns a missing third into null. Encoding writes
 * version and agentType every time, but maxRetries only under the condition checked in serialize.
 */
package ai.misato.client.core;

import a8.d0_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lo.m_2;
import lo.q_2;

import m9.e_2;

import nh.b_2;

import no.a_2;

import oo.a0_2;
import oo.h0_2;
import oo.h1;
import oo.w0_2;

import qn.j_2;

import vc.x_2;

@m_2
public final class ExportArtifactJobSetup {

    public static final Companion Companion;

    /**
     * Required; bit 1 of the constructor mask.
     */
    public final String version;

    /**
     * Required; bit 2, read and written through BatchJobAgentType.Companion.
     */
    public final BatchJobAgentType agentType;

    /**
     * Optional; bit 4. It is null whenever the element was absent from the input.
     */
    public final Integer maxRetries;

    public static final class Companion {
        public final KSerializer<ExportArtifactJobSetup> serializer() {
            return ExportArtifactJobSetup.$serializer.INSTANCE;
        }
    }

    static {
        Companion = new Companion();
    }


    /**
     * seen1 records which elements deserialize filled: 1 for version, 2 for agentType, 4 for
     * maxRetries. Masks 3 and 7 build an object; a mask such as 5 or 6 lacks a required bit and
     * fails.
     */
    public ExportArtifactJobSetup(
            int seen1,
            String version,
            BatchJobAgentType agentType,
            Integer maxRetries) {

        // Example: mask 6 & 3 = 2, not 3, so b_2.C0 runs with the descriptor, and should it
        // return, throw null ends construction.
        if (3 != (seen1 & 3)) {
            b_2.C0(seen1, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = version;
        this.agentType = agentType;
        // With bit 4 clear, the passed maxRetries is ignored and the field is set to null, so mask
        // 3 always yields null here whatever argument came in.
        if ((seen1 & 4) == 0) {
            this.maxRetries = null;
        } else {
            this.maxRetries = maxRetries;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExportArtifactJobSetup)) {
            return false;
        }
        ExportArtifactJobSetup exportArtifactJobSetup = (ExportArtifactJobSetup) object;
        if (!j_2.a(version, exportArtifactJobSetup.version)) {
            return false;
        }
        if (!j_2.a(agentType, exportArtifactJobSetup.agentType)) {
            return false;
        }
        if (!j_2.a(maxRetries, exportArtifactJobSetup.maxRetries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = version.hashCode();
        int result = hash * 31;
        hash = agentType.hashCode();
        result = (result + hash) * 31;
        // A null maxRetries contributes 0, while version and agentType are hashed directly with no
        // null guard. The result is ((hash(version) * 31) + hash(agentType)) * 31 +
        // hash(maxRetries).
        hash = maxRetries == null ? 0 : maxRetries.hashCode();
        return result + hash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = d0_2.f("ExportArtifactJobSetup(version=").append(version);
        stringBuilder.append(", agentType=");
        stringBuilder.append(agentType);
        stringBuilder.append(", maxRetries=");
        stringBuilder.append(maxRetries);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public static final class $serializer implements a0_2<ExportArtifactJobSetup> {
        public static final int $stable;
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Three elements; registration order fixes the indices 0, 1 and 2 used throughout.
            w0_2 pluginDescriptor = new w0_2("ai.misato.client.core.ExportArtifactJobSetup", instance, 3);
            pluginDescriptor.l("version", false);
            pluginDescriptor.l("agentType", false);
            // true is passed only here, matching maxRetries being the one element that the
            // constructor and serialize treat as optional.
            pluginDescriptor.l("maxRetries", true);
            descriptor = pluginDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Child serializers in element index order. For maxRetries this array lists h0_2.a
            // wrapped by e_2.o, while the reads and writes below pass h0_2.a directly to Y and H.
            return new KSerializer[]{
                    h1.a,
                    BatchJobAgentType.Companion,
                    e_2.o(h0_2.a)
            };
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
        public ExportArtifactJobSetup deserialize(Decoder decoder) {
            String version;
            Object agentType;
            Object maxRetries;
            j_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            a_2 input = decoder.c(serialDescriptor);
            int seen = 0;
            int decoding = 1;
            // Sequential path: all three elements are read in index order and the mask is set to 7
            // at once.
            if (input.U()) {
                version = input.Q(serialDescriptor, 0);
                // Elements 1 and 2 go through e and Y with a previous value as the last argument.
                // That value is null here, while the loop passes whatever an earlier read stored.
                agentType = input.e(serialDescriptor, 1, BatchJobAgentType.Companion, null);
                maxRetries = input.Y(serialDescriptor, 2, h0_2.a, null);
                seen = 7;
            } else {
                version = null;
                agentType = null;
                maxRetries = null;
                while (decoding != 0) {
                    int index = input.T(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    // Any index other than 0, 1, 2 or -1 throws q_2 with that
                                    // index.
                                    throw new q_2(index);
                                }
                                maxRetries = input.Y(serialDescriptor, 2, h0_2.a, maxRetries);
                                seen |= 4;
                            } else {
                                agentType = input.e(serialDescriptor, 1, BatchJobAgentType.Companion, agentType);
                                seen |= 2;
                            }
                        } else {
                            version = input.Q(serialDescriptor, 0);
                            seen |= 1;
                        }
                    } else {
                        decoding = 0;
                    }
                }
            }

            input.b(serialDescriptor);
            // The casts restore the declared types from the Object locals. When an element never
            // arrived, its local stays null and its mask bit stays clear.
            return new ExportArtifactJobSetup(seen, version, (BatchJobAgentType) agentType, (Integer) maxRetries);
        }

        @Override
        public void serialize(Encoder encoder, ExportArtifactJobSetup value) {
            j_2.e(encoder, "encoder");
            j_2.e(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            no.b_2 output = encoder.c_5(serialDescriptor);
            ExportArtifactJobSetup.Companion companion = ExportArtifactJobSetup.Companion;
            j_2.e(output, "output");
            j_2.e(serialDescriptor, "serialDesc");
            output.i0(0, value.version, serialDescriptor);
            output.N(serialDescriptor, 1, BatchJobAgentType.Companion, value.agentType);
            // Example: a value with maxRetries null is written without element 2 unless p0 returns
            // true. Decoding that output leaves bit 4 clear, so the constructor sets maxRetries to
            // null and equals holds after the round trip.
            boolean shouldEncodeElementDefault =
                    output.p0(serialDescriptor) || value.maxRetries != null;
            if (shouldEncodeElementDefault) {
                output.H(serialDescriptor, 2, h0_2.a, value.maxRetries);
            }

            output.b(serialDescriptor);
        }
    }

}
