/*
 * Holds a true heading and its accuracy as two required doubles, and converts them to and from a
 * serialized structure through the nested $serializer. Decoding collects both values plus a
 * two-bit mask, and the mask constructor refuses to build a Heading unless both bits are set.
 * Encoding writes both doubles unconditionally.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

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

public final class Heading {
    public static final Companion Companion = new Companion();

    public final double trueHeading;

    public final double headingAccuracy;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Heading)) {
            return false;
        }

        double trueHeading = ((Heading) o).trueHeading;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches how Double.hashCode behaves.
        if (Double.compare(this.trueHeading, trueHeading) != 0) {
            return false;
        }

        double headingAccuracy = ((Heading) o).headingAccuracy;
        if (Double.compare(this.headingAccuracy, headingAccuracy) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int accuracyHash = Double.hashCode(this.headingAccuracy);
        // Computes trueHeading's hash times 31 plus the accuracy hash, so swapping the two values
        // generally changes the result.
        return Double.hashCode(this.trueHeading) * 31 + accuracyHash;
    }

    @Override
    public final String toString() {
        return "Heading(trueHeading=" + this.trueHeading + ", headingAccuracy=" + this.headingAccuracy + ")";
    }

    // Used by the serializer; each bit of i marks a field present in the input
    public Heading(int i, double trueHeading, double headingAccuracy) {
        // Mask 0x3 covers bit 1 (trueHeading) and bit 2 (headingAccuracy). For example, input with
        // only headingAccuracy gives i = 2, and 2 & 3 = 2, not 3, so the missing-field exception
        // is thrown.
        if (3 != (i & 0x3)) {
            SerializationHelper.throwMissingFieldException(i, 0x3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.trueHeading = trueHeading;
        this.headingAccuracy = headingAccuracy;
    }

    /**
     * Serializer
     */

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();

        @Override
        public Heading deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
            boolean decodeSequentially = decoder2.decodeSequentially();

            int seen;
            double headingAccuracy;
            double trueHeading;

            // Sequential mode reads element 0 and then element 1, and sets seen to 3 directly.
            if (decodeSequentially) {
                trueHeading = decoder2.decodeDoubleElement(descriptor2, 0);
                headingAccuracy = decoder2.decodeDoubleElement(descriptor2, 1);
                seen = 3;
            } else {
                // The 0.0 starting values are only placeholders. A value left unread keeps its bit
                // clear, and the constructor throws.
                headingAccuracy = 0.0d;
                trueHeading = 0.0d;
                boolean done = true;
                seen = 0;
                while (done) {
                    int i = decoder2.decodeElementIndex(descriptor2);
                    // Loops until the decoder reports -1. Any index other than 0 or 1 raises
                    // UnknownFieldException.
                    if (i != -1) {
                        if (i == 0) {
                            trueHeading = decoder2.decodeDoubleElement(descriptor2, 0);
                            seen |= 1;
                        } else if (i == 1) {
                            headingAccuracy = decoder2.decodeDoubleElement(descriptor2, 1);
                            seen |= 2;
                        } else {
                            throw new UnknownFieldException(i);
                        }
                    } else {
                        done = false;
                    }
                }
            }

            // Ends the structure before the constructor checks the mask.
            decoder2.endStructure(descriptor2);

            return new Heading(
                    seen,
                    trueHeading,
                    headingAccuracy);
        }

        public void serialize(Encoder encoder, Heading obj) {
            u0_2.o(encoder, "encoder");
            u0_2.o(obj, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);

            // Both doubles are always written, element 0 before element 1, with no null or default
            // check because they are primitives.
            encoder2.encodeDoubleElement(descriptor2, 0, obj.trueHeading);
            encoder2.encodeDoubleElement(descriptor2, 1, obj.headingAccuracy);

            encoder2.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Heading) o);
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Heading", INSTANCE, 2);
            // false marks each element as required, which agrees with the 0x3 check in the mask
            // constructor.
            descriptor2.addElement("trueHeading", false);
            descriptor2.addElement("headingAccuracy", false);
            descriptor = descriptor2;
        }
    }

    /**
     * Companion
     */

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
