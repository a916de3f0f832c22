/*
 * Holds an id with optional name and picture strings as an immutable value, with a
 * kotlinx.serialization serializer nested inside. Decoding reads either all three elements in
 * order or indexed elements one at a time, and records one bit per element read in seen. The
 * constructor requires bit 1 (id) and sets name or picture to null when its bit is absent.
 * Encoding always writes id, and writes name and picture only when non-null or when the encoder
 * asks for defaults.
 */
package ai.misato.client.core;

import ag.d_2;

import androidx.fragment.app.r0_2;

import d.b0_2;

import df.y0_2;

import model.Identifiable;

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

import sl.i_2;
import sl.j_2;

@m_2
public final class PolyNotificationByAccount implements Identifiable {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String name;
    public final String picture;

    // Bits of seen mark the fields present in the decoded input; absent optional fields become null.
    public PolyNotificationByAccount(int seen, String id, String name, String picture) {
        // The mask 1 covers only id. For example, seen = 6 (name and picture but no id) gives 6 &
        // 1 = 0, so construction stops before any field is set.
        if (1 != (seen & 1)) {
            y0_2.B0(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        // name and picture are kept only when their bits (2 and 4) are set; otherwise they are
        // null, whatever argument was passed.
        if ((seen & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 4) == 0) {
            this.picture = null;
        } else {
            this.picture = picture;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PolyNotificationByAccount)) {
                return false;
            }
            PolyNotificationByAccount polyNotificationByAccount = (PolyNotificationByAccount) obj;
            // Identity returns true early. Otherwise id, name and picture must all match.
            return j_2.a(getId(), polyNotificationByAccount.getId()) && j_2.a(this.name, polyNotificationByAccount.name) && j_2.a(this.picture, polyNotificationByAccount.picture);
        }
        return true;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        int nameHash;
        int hashCode = getId().hashCode() * 31;
        String name = this.name;
        // Starting pictureHash at 0 makes a null picture contribute nothing, and name gets the
        // same treatment through its branch. For example, if id hashes to h and both strings are
        // null: (h·31 + 0)·31 + 0 = 961h.
        int pictureHash = 0;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        int withName = (hashCode + nameHash) * 31;
        String picture = this.picture;
        if (picture != null) {
            pictureHash = picture.hashCode();
        }
        return withName + pictureHash;
    }

    @Override
    public final String toString() {
        // Produces PolyNotificationByAccount(id=…, name=…, picture=…), and a null name prints as
        // null.
        StringBuilder builder = b0_2.b("PolyNotificationByAccount(id=");
        builder.append(getId());
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", picture=");
        return r0_2.g(builder, this.picture, ')');
    }

    public static final class Companion {
        public final KSerializer<PolyNotificationByAccount> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements a0_2<PolyNotificationByAccount> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // Three slots, with id required and name and picture flagged optional. The indices 0–2
            // set here are the ones every other method and the constructor's bits rely on.
            w0_2 pluginDescriptor = new w0_2("ai.misato.client.core.PolyNotificationByAccount", INSTANCE, 3);
            pluginDescriptor.l("id", false);
            pluginDescriptor.l("name", true);
            pluginDescriptor.l("picture", true);
            descriptor = pluginDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = new KSerializer<?>[3];
            serializers[0] = h1_2.a;
            serializers[1] = i_2.f0(h1_2.a);
            serializers[2] = i_2.f0(h1_2.a);
            return serializers;
        }

        @Override
        public PolyNotificationByAccount deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            a_2 input = decoder.c(descriptor);
            // Every value starts as null on the indexed path, so fields that are never read reach
            // the constructor as null. There, their cleared bits make them null again.
            Object name = null;
            String id;
            Object picture;
            int seen;
            if (input.W()) {
                // Sequential input: every element arrives in declaration order.
                id = input.P(descriptor, 0);
                name = input.d0(descriptor, 1, h1_2.a, null);
                picture = input.d0(descriptor, 2, h1_2.a, null);
                // 7 sets all three bits, because this path reads every element.
                seen = 7;
            } else {
                id = null;
                picture = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // -1 ends the loop. Indices 0, 1 and 2 set bits 1, 2 and 4, and any other
                    // index throws q_2.
                    int index = input.V(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = input.P(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            name = input.d0(descriptor, 1, h1_2.a, name);
                            seen |= 2;
                            break;
                        case 2:
                            picture = input.d0(descriptor, 2, h1_2.a, picture);
                            seen |= 4;
                            break;
                        default:
                            throw new q_2(index);
                    }
                }
            }
            // The structure is closed first, and a missing id is then rejected by the
            // constructor's mask check.
            input.b(descriptor);
            return new PolyNotificationByAccount(seen, id, (String) name, (String) picture);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PolyNotificationByAccount value) {
            SerialDescriptor descriptor = getDescriptor();
            b_2 output = encoder.c_5(descriptor);
            // id is written unconditionally as element 0, the only required element.
            output.j0(0, value.getId(), descriptor);
            // Optional fields are written when set or when the format asks for defaults.
            if (output.p0(descriptor) || value.name != null) {
                output.K(descriptor, 1, h1_2.a, value.name);
            }
            if (output.p0(descriptor) || value.picture != null) {
                output.K(descriptor, 2, h1_2.a, value.picture);
            }
            output.b(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return d_2.C;
        }
    }
}
