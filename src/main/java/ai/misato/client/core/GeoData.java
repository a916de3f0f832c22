/*
 * Holds an optional location, placemark and heading together as one immutable value, and converts
 * it to and from a serialized structure through the nested $serializer. Decoding reads up to three
 * nullable elements and records the ones that arrived in a bitmask. It hands that mask to the
 * four-argument constructor, which stores null for each element whose bit is clear. Encoding
 * writes the elements in index order and skips a null one unless the encoder asks for defaults.
 * Companion.serializer exposes the one shared serializer instance.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import serialization.UnknownFieldException;

import io.GeneratedSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import builtins.BuiltinSerializers;

import plugin.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GeoData {
    public static final Companion Companion = new Companion();

    public final Location location;

    public final Placemark placemark;

    public final Heading heading;

    /**
     * Builds a value directly in code. heading is always null here, so a GeoData with a heading
     * can only come from the mask constructor.
     */
    public GeoData(Location location, Placemark placemark) {
        this.location = location;
        this.placemark = placemark;
        this.heading = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(o instanceof GeoData)) {
            return false;
        }

        // Each of the three fields goes through the same u0_2.i check, in declaration order, and
        // the first mismatch ends the comparison.
        Location location = ((GeoData) o).location;
        if (!u0_2.i(this.location, location)) {
            return false;
        }

        Placemark placemark = ((GeoData) o).placemark;
        if (!u0_2.i(this.placemark, placemark)) {
            return false;
        }

        Heading heading = ((GeoData) o).heading;
        if (!u0_2.i(this.heading, heading)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (location * 31 + placemark) * 31 + heading, using 0 for a null
        // field. For example, hashes 1 and 2 with no heading give (1 * 31 + 2) * 31 + 0 = 1023.
        return (this.heading == null ? 0 : this.heading.hashCode()) + (((this.placemark == null ? 0 : this.placemark.hashCode()) + ((this.location == null ? 0 : this.location.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "GeoData(location=" + this.location + ", placemark=" + this.placemark + ", heading=" + this.heading + ")";
    }

    // Used by the serializer; each bit of i marks a field present in the input
    public GeoData(int i, Location location, Placemark placemark, Heading heading) {
        if ((i & 0) != 0) {
            SerializationHelper.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            // Bit 1 is element 0 (location), bit 2 is element 1 (placemark) and bit 4 is element 2
            // (heading). These must match the seen |= lines in deserialize and the addElement
            // order. A cleared bit stores null even when an argument was passed.
            if ((i & 1) == 0) {
                this.location = null;
            } else {
                this.location = location;
            }
            if ((i & 2) == 0) {
                this.placemark = null;
            } else {
                this.placemark = placemark;
            }
            if ((i & 4) == 0) {
                this.heading = null;
            } else {
                this.heading = heading;
            }
        }
    }

    /**
     * Serializer
     */

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public GeoData deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
            boolean decodeSequentially = decoder2.decodeSequentially();
            int seen;
            Location location;
            Placemark placemark;
            Heading heading;
            // When the decoder reads sequentially, every element is read in index order and seen
            // is set to 7, which covers all three bits.
            if (decodeSequentially) {
                location = (Location) decoder2.decodeNullableSerializableElement(descriptor2, 0, Location.$serializer.INSTANCE, null);
                placemark = (Placemark) decoder2.decodeNullableSerializableElement(descriptor2, 1, Placemark.$serializer.INSTANCE, null);
                heading = (Heading) decoder2.decodeNullableSerializableElement(descriptor2, 2, Heading.$serializer.INSTANCE, null);
                seen = 7;
            } else {
                // Otherwise the decoder yields element indices in the order the input has them
                // until it returns -1, which clears done and ends the loop.
                boolean done = true;
                seen = 0;
                placemark = null;
                heading = null;
                location = null;
                while (done) {
                    int i = decoder2.decodeElementIndex(descriptor2);
                    if (i != -1) {
                        if (i == 0) {
                            // The value read so far is passed back as the previous value, so a
                            // repeated key is decoded with the earlier result in hand. Setting the
                            // bit again changes nothing.
                            location = (Location) decoder2.decodeNullableSerializableElement(descriptor2, 0, Location.$serializer.INSTANCE, location);
                            seen |= 1;
                        } else if (i == 1) {
                            placemark = (Placemark) decoder2.decodeNullableSerializableElement(descriptor2, 1, Placemark.$serializer.INSTANCE, placemark);
                            seen |= 2;
                        } else if (i == 2) {
                            heading = (Heading) decoder2.decodeNullableSerializableElement(descriptor2, 2, Heading.$serializer.INSTANCE, heading);
                            seen |= 4;
                        } else {
                            // An index outside 0..2 matches no field here and aborts decoding.
                            throw new UnknownFieldException(i);
                        }
                    } else {
                        done = false;
                    }
                }
            }

            // The structure is closed before the object is built. An empty input leaves seen at 0
            // and yields a GeoData with all three fields null.
            decoder2.endStructure(descriptor2);
            return new GeoData(seen, location, placemark, heading);
        }

        public void serialize(Encoder encoder, GeoData obj) {
            u0_2.o(encoder, "encoder");
            u0_2.o(obj, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);

            // A null field is left out of the output unless the encoder asks for defaults. On
            // decode the absent element leaves its bit clear and the field comes back as null, so
            // the round trip keeps the value.
            if (encoder2.shouldEncodeElementDefault(descriptor2) || obj.location != null) {
                encoder2.encodeNullableSerializableElement(descriptor2, 0, Location.$serializer.INSTANCE, obj.location);
            }
            if (encoder2.shouldEncodeElementDefault(descriptor2) || obj.placemark != null) {
                encoder2.encodeNullableSerializableElement(descriptor2, 1, Placemark.$serializer.INSTANCE, obj.placemark);
            }
            if (encoder2.shouldEncodeElementDefault(descriptor2) || obj.heading != null) {
                encoder2.encodeNullableSerializableElement(descriptor2, 2, Heading.$serializer.INSTANCE, obj.heading);
            }

            encoder2.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridges the untyped GeneratedSerializer entry point to the typed method. An argument
            // that is not a GeoData fails the cast.
            serialize(encoder, (GeoData) o);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Supplies one serializer per element in descriptor index order, each wrapped as
            // nullable to match the nullable fields.
            return new KSerializer[]{BuiltinSerializers.nullable(Location.$serializer.INSTANCE), BuiltinSerializers.nullable(Placemark.$serializer.INSTANCE), BuiltinSerializers.nullable(Heading.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // The descriptor is built with INSTANCE, which the field initializer above has already
            // created. All three elements are added with true, marking them optional.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("ai.misato.client.core.GeoData", INSTANCE, 3);
            descriptor2.addElement("location", true);
            descriptor2.addElement("placemark", true);
            descriptor2.addElement("heading", true);
            descriptor = descriptor2;
        }
    }

    /**
     * Companion
     */

    public static final class Companion {
        /**
         * Returns the shared serializer instance rather than a new one.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
