/*
 * Holds a notification target with a required id and type and an optional name and image, and
 * converts it to and from a structured encoding. The nested serializer's descriptor fixes the
 * element order id, type, name, image, and childSerializers, deserialize and serialize all use
 * that same order. Decoding collects the field values plus a bitmask of which elements appeared,
 * then passes both to the mask-taking constructor. That constructor rejects input that lacks a
 * required field and stores null for any optional field whose bit is clear. Encoding always writes
 * the required elements and skips a null optional one unless the encoder asks for defaults, so a
 * null field stays null after a round trip.
 */
package ai.misato.client.core;

import builtins.ClassDescriptor;
import builtins.PluginSerializer;
import builtins.StringValueSerializer;

import failures.MissingFieldErrors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import model.Identifiable;

import plugin.SerializerArrays;

import serial.SerialClass;
import serial.UnknownIndexException;

import structure.StructureDecoder;
import structure.StructureEncoder;

import support.Checks;
import support.SerializerFactory;

@SerialClass
public final class PolyNotificationTarget implements Identifiable {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String type;
    public final String name;
    public final String image;

    /**
     * The seen mask carries one bit per element index: bit 0 id, bit 1 type, bit 2 name, bit 3
     * image. For example, seen = 11 (1|2|8) passes the required check, leaves name null because
     * bit 2 is clear, and keeps image because bit 3 is set.
     */
    public PolyNotificationTarget(int seen, String id, String type, String name, String image) {
        // Bits 0 and 1 mark the required fields id and type.
        if (3 != (seen & 3)) {
            MissingFieldErrors.throwMissingFields(seen, 3, $serializer.INSTANCE.getDescriptor());
            // If the reporting call returns instead of throwing, throw null raises a
            // NullPointerException, so no object is built without its required fields.
            throw null;
        }
        this.id = id;
        this.type = type;
        // An optional field whose bit is clear is stored as null whatever argument was passed for
        // it.
        if ((seen & 4) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 8) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
    }

    /**
     * Two targets are equal when all four fields match pairwise through Checks.areEqual; hashCode
     * combines the same four fields.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PolyNotificationTarget)) return false;
        PolyNotificationTarget that = (PolyNotificationTarget) other;
        if (!Checks.areEqual(id, that.id)) return false;
        if (!Checks.areEqual(type, that.type)) return false;
        if (!Checks.areEqual(name, that.name)) return false;
        if (!Checks.areEqual(image, that.image)) return false;
        return true;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; name and image add 0 when
        // null, while id and type are hashed directly.
        int result = id.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (image == null ? 0 : image.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Produces text such as PolyNotificationTarget(id=a, type=b, name=null, image=null).
        StringBuilder sb = new StringBuilder();
        sb.append("PolyNotificationTarget(").append("id=").append(id);
        sb.append(", type=").append(type);
        sb.append(", name=").append(name);
        sb.append(", image=").append(image).append(')');
        return sb.toString();
    }

    /**
     * One shared instance, returned by Companion.serializer and also read by the constructor when
     * it reports missing fields.
     */
    public static final class $serializer implements PluginSerializer<PolyNotificationTarget> {
        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable;
        public static final SerialDescriptor descriptor;

        static {
            // The count 4 and the order of the addElement calls fix the indices 0 to 3 that every
            // decode and encode call below uses, as do the constructor's mask bits. The second
            // argument is true for exactly the two elements the constructor does not require.
            ClassDescriptor instance = new ClassDescriptor("ai.misato.client.core.PolyNotificationTarget", INSTANCE, 4);
            instance.addElement("id", false);
            instance.addElement("type", false);
            instance.addElement("name", true);
            instance.addElement("image", true);
            descriptor = instance;
            $stable = 8;
        }

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entry i is the serializer for element i; name and image are wrapped as nullable so
            // that a null value can be carried.
            KSerializer[] result = new KSerializer[4];
            StringValueSerializer sRef = StringValueSerializer.INSTANCE;
            result[0] = sRef;
            result[1] = sRef;
            result[2] = SerializerFactory.nullable(sRef);
            result[3] = SerializerFactory.nullable(sRef);
            return result;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerArrays.EMPTY;
        }

        @Override
        public PolyNotificationTarget deserialize(Decoder decoder) {
            Checks.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            StructureDecoder dec = decoder.beginStructure(descriptor);

            int index;
            int index1;
            String id = null;
            String type = null;
            Object non = null;
            Object image = null;
            // In sequential mode all four elements are read in index order and the mask becomes
            // 15, marking every field as present.
            if (dec.decodeSequentially()) {
                id = dec.decodeStringElement(descriptor, 0);
                type = dec.decodeStringElement(descriptor, 1);
                StringValueSerializer sRef = StringValueSerializer.INSTANCE;
                non = dec.decodeNullableSerializableElement(descriptor, 2, sRef, null);
                image = dec.decodeNullableSerializableElement(descriptor, 3, sRef, null);
                index1 = 15;
                index = index1;
            } else {
                boolean cont = true;
                index = 0;
                // Otherwise the decoder hands out element indices in any order until it returns
                // -1, and each case sets its own bit. An index outside 0 to 3 raises
                // UnknownIndexException.
                while (cont) {
                    int value = dec.decodeElementIndex(descriptor);
                    switch (value) {
                        case -1:
                            cont = false;
                            break;
                        case 0:
                            index |= 1;
                            id = dec.decodeStringElement(descriptor, 0);
                            break;
                        case 1:
                            index |= 2;
                            type = dec.decodeStringElement(descriptor, 1);
                            break;
                        case 2:
                            // The value decoded so far for this element is passed in as its
                            // previous value.
                            non = dec.decodeNullableSerializableElement(descriptor, 2, StringValueSerializer.INSTANCE, non);
                            index |= 4;
                            break;
                        case 3:
                            image = dec.decodeNullableSerializableElement(descriptor, 3, StringValueSerializer.INSTANCE, image);
                            index |= 8;
                            break;
                        default:
                            throw new UnknownIndexException(value);
                    }
                }
            }
            // The structure is closed before construction, so a missing required field is reported
            // only after the whole structure has been read.
            dec.endStructure(descriptor);
            return new PolyNotificationTarget(index, id, type, (String) non, (String) image);
        }

        @Override
        public void serialize(Encoder encoder, PolyNotificationTarget value) {
            Checks.checkNotNullParameter(encoder, "encoder");
            Checks.checkNotNullParameter(value, "value");
            SerialDescriptor sd = getDescriptor();
            StructureEncoder enc = encoder.beginStructure(sd);
            enc.encodeStringElement(0, value.id, sd);
            enc.encodeStringElement(1, value.type, sd);
            // A null name is left out unless the encoder wants defaults; on decode the absent
            // element leaves bit 2 clear, and the constructor stores null again.
            if (enc.shouldEncodeDefaults(sd) || value.name != null) {
                enc.encodeNullableSerializableElement(sd, 2, StringValueSerializer.INSTANCE, value.name);
            }
            if (enc.shouldEncodeDefaults(sd) || value.image != null) {
                enc.encodeNullableSerializableElement(sd, 3, StringValueSerializer.INSTANCE, value.image);
            }
            enc.endStructure(sd);
        }
    }

    public static final class Companion {

        /**
         * Returns the shared serializer instance.
         */
        public final KSerializer<PolyNotificationTarget> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
