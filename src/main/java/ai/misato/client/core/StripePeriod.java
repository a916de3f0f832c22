/*
 * Holds a numeric amount paired with a PeriodUnit and converts it to and from a two-element
 * structure. Decoding goes through $serializer.deserialize, which records the elements that
 * arrived in a bit mask and passes that mask to the constructor, where both bits must be set.
 * Encoding writes value and then unit at the same indices the static descriptor declares. The
 * descriptor's element order, the indices in both methods and the mask bits therefore have to stay
 * in step. Equality and hashing cover both fields, and doubles are compared with Double.compare.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.PeriodUnit;

import serialization.UnknownFieldException;

import io.GeneratedSerializer;
import io.DoubleSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import support.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StripePeriod {

    /**
     * Shared entry point through which callers obtain the serializer singleton instead of touching
     * $serializer directly.
     */
    public static final Companion Companion = new Companion();
    public final double value;

    public final PeriodUnit unit;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StripePeriod)) {
            return false;
        }
        StripePeriod stripePeriod = (StripePeriod) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // equals stays consistent with Double.hashCode below.
        if (Double.compare(this.value, stripePeriod.value) != 0) {
            return false;
        }
        if (!u0_2.i(this.unit, stripePeriod.unit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unit hash plus 31 times the double's hash; int overflow simply wraps. Equal periods give
        // equal hashes because equals compares exactly these two fields.
        return this.unit.hashCode() + (Double.hashCode(this.value) * 31);
    }

    @Override
    public final String toString() {
        return "StripePeriod(value=" + this.value + ", unit=" + this.unit + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;

        public static final $serializer INSTANCE = new $serializer();

        /**
         * Assigned once in the static block below; every encode and decode call reads element
         * names and count from it.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public StripePeriod deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Bit 1 marks value and bit 2 marks unit. The zero and null defaults only reach the
            // constructor when a bit is missing, and the constructor then rejects them.
            int seenMask = 0;
            double value = 0.0d;
            PeriodUnit periodUnit = null;
            if (compositeDecoder.decodeSequentially()) {
                // Elements arrive in declaration order, all of them present
                value = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
                periodUnit = (PeriodUnit) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, PeriodUnit.Companion, null);
                seenMask = 3;
            } else {
                boolean decoding = true;
                while (decoding) {
                    // A result of -1 ends the structure and any index above 1 raises
                    // UnknownFieldException; a repeated index overwrites the earlier value and
                    // sets the same bit again.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index == 0) {
                            value = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
                            seenMask |= 1;
                        } else if (index == 1) {
                            // The unit decoded so far is handed over as the previous value for
                            // this element.
                            periodUnit = (PeriodUnit) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, PeriodUnit.Companion, periodUnit);
                            seenMask |= 2;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        decoding = false;
                    }
                }
            }
            // The structure is closed only after every element has been read and before the object
            // is built from the collected values.
            compositeDecoder.endStructure(serialDescriptor);
            return new StripePeriod(seenMask, value, periodUnit);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Array positions must match descriptor indices: a double serializer for 0 and the
            // unit serializer for 1.
            return new KSerializer[]{DoubleSerializer.INSTANCE, PeriodUnit.Companion};
        }

        public void serialize(Encoder encoder, StripePeriod stripePeriod) {
            u0_2.o(encoder, "encoder");
            u0_2.o(stripePeriod, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeDoubleElement(serialDescriptor, 0, stripePeriod.value);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, PeriodUnit.Companion, stripePeriod.unit);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (StripePeriod) obj);
        }

        static {
            // Declares two elements; both are added with false as the optional flag, so neither
            // may be absent.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.StripePeriod", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("value", false);
            pluginGeneratedSerialDescriptor.addElement("unit", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    /**
     * Example: if only value was seen the mask is 1, and 1 & 3 = 1 is not 3, so the missing-field
     * helper runs and construction does not finish. With mask 3 both fields are stored.
     */
    public StripePeriod(int seenMask, double value, PeriodUnit unit) {
        // Both fields are required
        if (3 != (seenMask & 3)) {
            SerializationHelper.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            // If the helper returns, this line raises a NullPointerException, so no instance ever
            // exists with its final fields unassigned.
            throw null;
        } else {
            this.value = value;
            this.unit = unit;
        }
    }
}
