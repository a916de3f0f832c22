/*
 * Holds two lists of strings, edit and view, and serializes them as a two-element structure. The
 * shared serializers array supplies the list serializer for each index to childSerializers,
 * deserialize and serialize alike. Decoding tracks which of the two elements appeared in a bitmask
 * and passes it to the checking constructor, which requires both; the second constructor builds an
 * instance directly with no check.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import serialization.UnknownFieldException;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import plugin.SerializationHelper;

import io.ListSerializer;
import io.GeneratedSerializer;
import io.StringSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SharedAccess {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by descriptor element, 0 for edit and 1 for view; all three serializer methods read
     * from this array, so replacing an entry changes both decoding and encoding.
     */
    public static final KSerializer[] serializers = {new ListSerializer(StringSerializer.INSTANCE, 0), new ListSerializer(StringSerializer.INSTANCE, 0)};
    public final List<String> edit;
    public final List<String> view;

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Both elements are registered as required (false), which matches the mask 3 checked
            // in the constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.SharedAccess", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("edit", false);
            pluginGeneratedSerialDescriptor.addElement("view", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr;
            kSerializerArr = SharedAccess.serializers;
            return new KSerializer[]{kSerializerArr[0], kSerializerArr[1]};
        }

        @Override
        public SharedAccess deserialize(Decoder decoder) {
            KSerializer[] kSerializerArr;
            Object obj;
            int i;
            Object obj2;
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            kSerializerArr = SharedAccess.serializers;
            // Sequential mode reads both lists in order and marks both bits, giving mask 3.
            if (beginStructure.decodeSequentially()) {
                obj2 = beginStructure.decodeSerializableElement(descriptor2, 0, kSerializerArr[0], null);
                obj = beginStructure.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], null);
                i = 3;
            } else {
                obj = null;
                boolean z = true;
                obj2 = null;
                int i2 = 0;
                // Index -1 ends the loop, 0 and 1 set bits 1 and 2, and any other index throws
                // UnknownFieldException; a repeated index passes the previously decoded list back
                // in.
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex != 0) {
                            if (decodeElementIndex != 1) {
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                            obj = beginStructure.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], obj);
                            i2 |= 2;
                        } else {
                            obj2 = beginStructure.decodeSerializableElement(descriptor2, 0, kSerializerArr[0], obj2);
                            i2 |= 1;
                        }
                    } else {
                        z = false;
                    }
                }
                i = i2;
            }
            beginStructure.endStructure(descriptor2);
            // The raw objects are cast to List here; a list that never appeared stays null and is
            // caught by the constructor's mask check.
            return new SharedAccess(i, (List) obj2, (List) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZERS;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, SharedAccess sharedAccess) {
            KSerializer[] kSerializerArr;
            u0_2.o(encoder, "encoder");
            u0_2.o(sharedAccess, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            kSerializerArr = SharedAccess.serializers;
            // Both lists are always written, edit at index 0 and view at index 1.
            beginStructure.encodeSerializableElement(descriptor2, 0, kSerializerArr[0], sharedAccess.edit);
            beginStructure.encodeSerializableElement(descriptor2, 1, kSerializerArr[1], sharedAccess.view);
            beginStructure.endStructure(descriptor2);
        }

        /**
         * Bridge for the untyped interface method; an argument that is not a SharedAccess fails
         * with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (SharedAccess) o);
        }
    }

    public static final class Companion {
        public final KSerializer<SharedAccess> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public SharedAccess(int i, List<String> list, List<String> list2) {
        // Both fields are required, so both bits must be set.
        if (!(3 == (i & 3))) {
            // For example, i = 2 (only view seen) gives 2 & 3 = 2, so decoding fails, while i = 3
            // passes.
            SerializationHelper.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.edit = list;
        this.view = list2;
    }

    /**
     * After the identity and type checks, compares edit first and then view.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedAccess)) {
            return false;
        }
        SharedAccess sharedAccess = (SharedAccess) obj;
        if (!u0_2.i(this.edit, sharedAccess.edit) || !u0_2.i(this.view, sharedAccess.view)) {
            return false;
        }
        return true;
    }

    /**
     * Computes edit.hashCode() * 31 + view.hashCode(), calling hashCode on both lists, so both
     * must be non-null.
     */
    @Override
    public final int hashCode() {
        return this.view.hashCode() + ((this.edit.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        return "SharedAccess(edit=" + this.edit + ", view=" + this.view + ")";
    }

    /**
     * Direct constructor for instances built in code; unlike the mask constructor it checks
     * nothing and accepts whatever lists it is given.
     */
    public SharedAccess(List<String> list, List<String> list2) {
        this.edit = list;
        this.view = list2;
    }
}
