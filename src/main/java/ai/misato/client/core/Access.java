/*
 * Holds three string lists named owner, edit and view, and converts them to and from a structured
 * form through a nested serializer. Decoding gathers the elements into locals and records in a bit
 * mask which ones arrived. It then passes the mask to a constructor that builds the object only if
 * all three bits are set. Encoding writes all three elements in index order, using the same
 * per-element serializers the decoder reads with, which are kept in one shared static array.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import fo.UnknownFieldException;

import ho.CompositeDecoder;
import ho.CompositeEncoder;

import io.GeneratedSerializer;
import io.StringSerializer;
import io.d_2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class Access {
    public static final Companion Companion = new Companion();

    /**
     * One serializer per element, indexed 0 owner, 1 edit, 2 view; childSerializers, deserialize
     * and serialize all read this array, so its order must match the descriptor's element order.
     */
    public static final KSerializer[] serializers = new KSerializer[]{new d_2(StringSerializer.INSTANCE, 0), new d_2(StringSerializer.INSTANCE, 0), new d_2(StringSerializer.INSTANCE, 0)};

    public final List<String> owner;
    public final List<String> edit;
    public final List<String> view;

    public Access(List<String> owner, List<String> edit, List<String> view) {
        this.owner = owner;
        this.edit = edit;
        this.view = view;
    }

    /**
     * Used by deserialization: bit 1 means owner was read, 2 edit, 4 view. Only a mask holding all
     * three bits (7) assigns the fields. For example, owner and view alone give 1|4 = 5; 5 & 7 is
     * not 7, so no field is set and the constructor ends in a throw instead of returning.
     */
    public Access(int mask, List owner, List edit, List view) {
        if (7 == (mask & 7)) {
            this.owner = owner;
            this.edit = edit;
            this.view = view;
            return;
        }
        se.a_2.Y(mask, 7, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Access)) {
            return false;
        }
        Access access = (Access) object;

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!u0_2.i(this.owner, access.owner)) {
            return false;
        }
        if (!u0_2.i(this.edit, access.edit)) {
            return false;
        }
        return u0_2.i(this.view, access.view);
    }

    @Override
    public final int hashCode() {
        // Folds the list hashes with multiplier 31 in the order owner, edit, view, the same fields
        // equals compares; hashCode is called on each list directly, so all three must be
        // non-null.
        return this.view.hashCode() + ((this.edit.hashCode() + (this.owner.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Access(owner=" + this.owner + ", edit=" + this.edit + ", view=" + this.view + ')';
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor is given
            // the serializer itself; the false flags mark all three elements as required.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Access", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("owner", false);
            pluginGeneratedSerialDescriptor.addElement("edit", false);
            pluginGeneratedSerialDescriptor.addElement("view", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {

        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = Access.serializers;
            return new KSerializer[]{serializers[0], serializers[1], serializers[2]};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return se.a_2.a;
        }

        @Override
        public Access deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Access access;

            KSerializer[] serializers = Access.serializers;
            // Sequential path: the three elements are read in index order with no previous value,
            // and the mask is passed as 7 because all of them were read.
            if (compositeDecoder.decodeSequentially()) {
                List owner = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], null);
                List edit = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], null);
                List view = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, serializers[2], null);
                access = new Access(7, owner, edit, view);
                compositeDecoder.endStructure(serialDescriptor);
                return access;
            } else {
                boolean decoding = true;
                int mask = 0;
                List view = null;
                List edit = null;
                List owner = null;
                // Indexed path: indices arrive in any order until -1 ends the loop. Each read sets
                // its bit, and a repeated index is decoded again with the earlier list passed in.
                // Any index other than 0, 1 or 2 throws UnknownFieldException.
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index == 0) {
                            owner = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], owner);
                            mask |= 1;
                        } else if (index == 1) {
                            edit = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], edit);
                            mask |= 2;
                        } else {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            view = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, serializers[2], view);
                            mask |= 4;
                        }
                    } else {
                        decoding = false;
                    }
                }
                // An element that never arrived leaves its bit clear, and the constructor then
                // rejects the result.
                access = new Access(mask, owner, edit, view);
                compositeDecoder.endStructure(serialDescriptor);
                return access;
            }
        }

        public void serialize(Encoder encoder, Access value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = Access.serializers;
            // All three elements are written with no condition, since none is optional.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, serializers[0], value.owner);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, serializers[1], value.edit);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, serializers[2], value.view);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value that is not an Access fails the
            // cast with ClassCastException.
            serialize(encoder, (Access) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared serializer singleton.
            return $serializer.INSTANCE;
        }
    }
}
