/*
 * Holds one keyframe as a list of floats in transform and converts it to and from
 * kotlinx.serialization form through the nested $serializer singleton, which
 * Companion.serializer() returns. Encoding writes transform as element 0 with the list-of-floats
 * serializer kept in transformSerializers. Decoding reads that element either in one sequential
 * pass or by asking the decoder for element indices. It records what it found as a bit mask and
 * passes the mask to the constructor, which refuses to build the object when bit 0 is missing.
 * equals, hashCode and toString depend only on transform.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import composite.CompositeDecoder;
import composite.CompositeEncoder;

import exceptions.UnknownFieldException;

import io.FloatSerializer;
import io.GeneratedSerializer;
import io.ListSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.PluginSupport;

public final class TrailerKeyframe {
    public static final Companion Companion = new Companion();
    /**
     * childSerializers, serialize and deserialize all read slot 0 of this shared array, so all
     * three use the same list-of-floats serializer for element 0.
     */
    public static final KSerializer[] transformSerializers = {new ListSerializer(FloatSerializer.INSTANCE, 0)};
    public final List transform;

    /**
     * seen1 is the mask of elements actually decoded, and bit 0 stands for transform; for example,
     * seen1 = 1 passes the check below, while seen1 = 0 goes to throwMissingFieldException with
     * the required mask 1 and the descriptor.
     */
    public TrailerKeyframe(int seen1, List transform) {
        // every required field must have been read
        if (1 != (seen1 & 1)) {
            PluginSupport.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.transform = transform;
    }

    @Override
    public final int hashCode() {
        return transform.hashCode();
    }

    @Override
    public final String toString() {
        return "TrailerKeyframe(transform=" + this.transform + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrailerKeyframe)) {
            return false;
        }
        TrailerKeyframe keyframe = (TrailerKeyframe) other;
        if (!u0_2.i(this.transform, keyframe.transform)) {
            return false;
        }
        return true;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {}

        static {
            // The element count 1 and the single addElement call must agree with index 0 used in
            // serialize and deserialize; passing false registers transform as non-optional, which
            // matches the mask check in the constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.TrailerKeyframe", INSTANCE, 1);
            generatedDescriptor.addElement("transform", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{TrailerKeyframe.transformSerializers[0]};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginSupport.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, ((TrailerKeyframe) value));
        }

        public void serialize(Encoder encoder, TrailerKeyframe value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeSerializableElement(serialDesc, 0, TrailerKeyframe.transformSerializers[0], value.transform);
            output.endStructure(serialDesc);
        }

        @Override
        public TrailerKeyframe deserialize(Decoder decoder) {
            Object transform;
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer[] serializers = TrailerKeyframe.transformSerializers;
            // In sequential mode the decoder supplies elements in descriptor order without
            // reporting indices, so transform is read once and its bit is set directly.
            boolean sequential = input.decodeSequentially();
            boolean reading = true;
            int seen0 = 0;
            if (sequential) {
                transform = input.decodeSerializableElement(serialDesc, 0, serializers[0], null);
                seen0 = 1;
            }
            else {
                transform = null;
                while (reading) {
                    // -1 ends the loop, index 0 is transform, and any other index throws
                    // UnknownFieldException instead of being skipped.
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    }
                    else if (index == 0) {
                        // The transform read so far is passed as the previous value, so a repeated
                        // key reaches the list serializer together with what was already read; the
                        // bit stays set either way.
                        transform = input.decodeSerializableElement(serialDesc, 0, serializers[0], transform);
                        seen0 |= 1;
                    }
                    else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // If transform never appeared, seen0 is still 0 and the constructor rejects it, so the
            // null placeholder never ends up inside a returned keyframe.
            return new TrailerKeyframe(seen0, ((List) transform));
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
