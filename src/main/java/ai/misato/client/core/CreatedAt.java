/*
 * Wraps a single required double, createdAt, and serializes it as a one-element structure.
 * $serializer reads the value either sequentially or by index and records whether it was seen in a
 * one-bit mask. That mask goes to the constructor, which rejects input lacking the element.
 */
package ai.misato.client.core;

import codec.CompositeDecoder;
import codec.CompositeEncoder;

import com.google.android.gms.common.api.internal.u0_2;

import errors.UnknownFieldException;

import io.DoubleSerializer;
import io.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import support.SerializationSupport;

public final class CreatedAt {
    public static final Companion Companion = new Companion();
    public final double createdAt;

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // One element at index 0, flagged false, so it is required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.CreatedAt", $serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("createdAt", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{DoubleSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationSupport.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public CreatedAt deserialize(Decoder decoder) {
            double d;
            // Starts at 1 because the sequential path always reads element 0. The indexed path
            // resets it to 0 and sets bit 0 only when the element actually appears.
            int mask = 1;
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            if (composite.decodeSequentially()) {
                d = composite.decodeDoubleElement(descriptor2, 0);
            } else {
                boolean reading = true;
                d = 0.0d;
                mask = 0;
                while (reading) {
                    int index = composite.decodeElementIndex(descriptor2);
                    // Index -1 ends the structure, and any index other than 0 is an unknown field.
                    // If createdAt never appears, d stays 0.0 but mask stays 0, so the constructor
                    // fails instead of accepting 0.0 as a value.
                    if (index == -1) {
                        reading = false;
                    } else if (index != 0) {
                        throw new UnknownFieldException(index);
                    } else {
                        d = composite.decodeDoubleElement(descriptor2, 0);
                        mask |= 1;
                    }
                }
            }
            composite.endStructure(descriptor2);
            return new CreatedAt(mask, d);
        }

        public void serialize(Encoder encoder, CreatedAt createdAt) {
            u0_2.o(encoder, "encoder");
            u0_2.o(createdAt, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            composite.encodeDoubleElement(descriptor2, 0, createdAt.createdAt);
            composite.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CreatedAt) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Only bit 0 matters: mask 1 succeeds, while mask 0 raises the missing-field error.
     */
    public CreatedAt(int mask, double d) {
        if (1 != (mask & 1)) {
            SerializationSupport.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.createdAt = d;
    }

    @Override
    public final String toString() {
        return "CreatedAt(createdAt=" + this.createdAt + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatedAt)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and tells 0.0 from -0.0, which keeps equals
        // consistent with Double.hashCode below.
        return Double.compare(this.createdAt, ((CreatedAt) obj).createdAt) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.createdAt);
    }
}
