/*
 * Holds two nested float structures, linear and autoLinear, and serializes them as a two-element
 * structure. The $serializer reads the elements in either sequential or indexed order and records
 * which ones arrived in a bitmask. It hands that bitmask to the constructor, which rejects input
 * missing either element. equals, hashCode and toString are computed from the two fields.
 * Companion.serializer exposes the shared $serializer instance.
 */
package ai.misato.client.core;

import a8.StringBuilderHelper;

import androidx.fragment.app.q0_2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lo.Serializable;
import lo.UnknownFieldException;

import nh.SerializationHelper;

import no.CompositeDecoder;
import no.CompositeEncoder;

import oo.FloatSerializer;
import oo.GeneratedSerializer;
import oo.PluginGeneratedSerialDescriptor;
import oo.d_2;

import qn.Intrinsics;

import vc.SerializerHelper;

@Serializable
public final class Measurements {
    public static final Measurements.Companion Companion = new Measurements.Companion();
    /**
     * Element index 0 in the descriptor, with bit value 1 in the seen mask.
     */
    public final List<List<List<Float>>> linear;
    /**
     * Element index 1 in the descriptor, with bit value 2 in the seen mask.
     */
    public final List<List<List<Float>>> autoLinear;

    /**
     * The seen parameter is a bitmask of decoded elements. For example, seen = 1 means only linear
     * arrived: 1 & 3 is 1, not 3, so the missing-field error is raised.
     */
    public Measurements(int seen, List linear, List autoLinear) {
        // Both elements are required.
        if (3 != (seen & 3)) {
            SerializationHelper.throwMissingField(seen, 3, $serializer.INSTANCE.getDescriptor());
            // If the helper ever returns, throw null still stops construction with a
            // NullPointerException, so no half-filled object is created.
            throw null;
        }

        this.linear = linear;
        this.autoLinear = autoLinear;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another Measurements whose linear and autoLinear are both equal. linear is
        // compared first, and a mismatch there returns early.
        if (this == other) {
            return true;
        } else if (!(other instanceof Measurements)) {
            return false;
        } else {
            Measurements that = (Measurements) other;
            if (!Intrinsics.areEqual(this.linear, that.linear)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.autoLinear, that.autoLinear);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, so hashes of 2 and 5 give 2 * 31 + 5 = 67.
        // Objects that are equal get equal hashes.
        return this.linear.hashCode() * 31 + this.autoLinear.hashCode();
    }

    @Override
    public final String toString() {
        // Output begins with "Measurements(linear=" followed by the linear value and then ",
        // autoLinear=".
        return q0_2.i(StringBuilderHelper.builder("Measurements(linear=").append(this.linear).append(", autoLinear="), this.autoLinear, ')');
    }

    public static final class Companion {
        public final KSerializer<Measurements> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Measurements> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and returned by every getDescriptor call.
         */
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        private $serializer() {
        }

        static {
            // Declares two elements. The element order here defines the indices 0 and 1 used
            // throughout decoding and encoding.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Measurements", INSTANCE, 2);
            generatedDescriptor.addElement("linear", false);
            generatedDescriptor.addElement("autoLinear", false);
            descriptor = generatedDescriptor;
            $stable = 8;
        }

        @Override
        public Measurements deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            // A structure is opened here and must be closed with endStructure after all elements
            // are read.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object linear = null;
            Object autoLinear = null;
            boolean reading = true;
            int seen = 0;
            // In sequential mode both elements are read in index order without index lookups, so
            // seen is set to 3 directly.
            if (input.decodeSequentially()) {
                // Reading and writing must use the same serializer chain: three wrappings around
                // FloatSerializer, as built in each call here.
                linear = input.decodeSerializableElement(descriptor, 0, new d_2(new d_2(new d_2(FloatSerializer.INSTANCE, 0), 0), 0), null);
                autoLinear = input.decodeSerializableElement(descriptor, 1, new d_2(new d_2(new d_2(FloatSerializer.INSTANCE, 0), 0), 0), null);
                seen = 3;
            } else {
                // Indexed mode allows elements in any order. A repeated index re-decodes with the
                // previous value passed in, and its seen bit simply stays set.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // An index of -1 ends the loop. Elements that never appeared leave their
                        // seen bits clear for the constructor to catch.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            linear = input.decodeSerializableElement(descriptor, 0, new d_2(new d_2(new d_2(FloatSerializer.INSTANCE, 0), 0), 0), linear);
                            seen |= 1;
                            break;
                        case 1:
                            autoLinear = input.decodeSerializableElement(descriptor, 1, new d_2(new d_2(new d_2(FloatSerializer.INSTANCE, 0), 0), 0), autoLinear);
                            seen |= 2;
                            break;
                        default:
                            // Any index other than -1, 0 or 1 aborts decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction, so a missing-field error from the
            // constructor comes after endStructure.
            input.endStructure(descriptor);
            return new Measurements(seen, (List) linear, (List) autoLinear);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returned in element-index order, linear then autoLinear, matching the descriptor.
            return new KSerializer[]{new d_2(new d_2(new d_2(FloatSerializer.INSTANCE, 0), 0), 0), new d_2(new d_2(new d_2(FloatSerializer.INSTANCE, 0), 0), 0)};
        }

        @Override
        public void serialize(Encoder encoder, Measurements value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Both elements are always written, index 0 before 1, so a round trip always yields
            // seen = 3 in sequential or indexed mode.
            output.encodeSerializableElement(descriptor, 0, new d_2(new d_2(new d_2(FloatSerializer.INSTANCE, 0), 0), 0), value.linear);
            output.encodeSerializableElement(descriptor, 1, new d_2(new d_2(new d_2(FloatSerializer.INSTANCE, 0), 0), 0), value.autoLinear);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no parameter serializers are needed.
            return SerializerHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
