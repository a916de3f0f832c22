/*
 * Pairs a bundle identifier with a list of UploadPartTag values and converts it to and from a
 * two-element serial structure whose elements are named id and parts. The nested $serializer reads
 * both elements and tracks which ones it saw in a two-bit mask. It then hands the mask and the
 * values to the masked constructor, which accepts the result only when both bits are set.
 * Serializing writes the id as a string and the list through the shared list serializer in
 * $childSerializers.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import fo.m_2;

import io.d_2;
import io.f0_2;
import io.m1_2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UploadBundle {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element: slot 0 stays null because the string id uses m1_2.a directly, while slot
     * 1 holds a d_2 built over the UploadPartTag serializer and is shared by childSerializers,
     * deserialize and serialize.
     */
    public static final KSerializer[] $childSerializers = {null, new d_2(UploadPartTag.$serializer.INSTANCE, 0)};
    public final String bundleId;
    public final List<UploadPartTag> parts;

    public static final class $serializer implements f0_2 {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.UploadBundle", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.k("id", false);
            pluginGeneratedSerialDescriptor.k("parts", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public UploadBundle deserialize(Decoder decoder) {
            int i;
            String str;
            List list;
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            ho.a_2 composite = decoder.c(descriptor);
            KSerializer[] serializers = UploadBundle.$childSerializers;
            String id = null;
            // When composite.y() is true, both elements are read in order and the mask is fixed at
            // 3, bits 0 and 1.
            if (composite.y()) {
                String readId = composite.u(descriptor, 0);
                list = (List) composite.g(descriptor, 1, serializers[1], null);
                i = 3;
                str = readId;
            } else {
                List readParts = null;
                int mask = 0;
                boolean reading = true;
                // On the looping path, index 0 sets bit 1 and index 1 sets bit 2, -1 stops the
                // loop, and any other index throws m_2; reading only the id gives a mask of 1,
                // which the constructor rejects.
                while (reading) {
                    int index = composite.x(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index == 1) {
                                // The previously read list is passed back in, so a repeated parts
                                // element receives it as its earlier value.
                                readParts = (List) composite.g(descriptor, 1, serializers[1], readParts);
                                mask |= 2;
                            } else {
                                throw new m_2(index);
                            }
                        } else {
                            id = composite.u(descriptor, 0);
                            mask |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
                i = mask;
                str = id;
                list = readParts;
            }
            // Closed on both paths before the object is constructed.
            composite.a(descriptor);
            return new UploadBundle(i, str, list);
        }

        public void serialize(Encoder encoder, UploadBundle uploadBundle) {
            u0_2.o(encoder, "encoder");
            u0_2.o(uploadBundle, "value");
            SerialDescriptor descriptor = getDescriptor();
            ho.b_2 composite = encoder.c(descriptor);
            composite.C(0, uploadBundle.bundleId, descriptor);
            composite.f(descriptor, 1, UploadBundle.$childSerializers[1], uploadBundle.parts);
            composite.a(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (UploadBundle) o);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = UploadBundle.$childSerializers;
            // Same order as the descriptor: the string serializer for index 0 and the list
            // serializer for index 1.
            return new KSerializer[]{m1_2.a, serializers[1]};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return se.a_2.a;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public UploadBundle(int i, String str, List list) {
        // both fields are required
        if (3 != (i & 3)) {
            se.a_2.Y(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.bundleId = str;
        this.parts = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UploadBundle)) {
                return false;
            }
            UploadBundle uploadBundle = (UploadBundle) obj;
            return u0_2.i(this.bundleId, uploadBundle.bundleId) && u0_2.i(this.parts, uploadBundle.parts);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal to 31 times the bundleId hash plus the parts hash; neither field is checked for
        // null.
        return this.parts.hashCode() + (this.bundleId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Labels bundleId by its serial name, id.
        return "UploadBundle(id=" + this.bundleId + ", parts=" + this.parts + ")";
    }
}
