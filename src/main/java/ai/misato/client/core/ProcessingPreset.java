/*
 * Names a processing preset as an open set of string values: five fixed presets with upper-case
 * wire names, and CustomName for any other string. The Companion serializer writes a preset as its
 * serialName string. When reading, it switches on that string, returns the matching shared
 * instance, or wraps the string in a new CustomName, so presets this client does not know survive
 * a round trip.
 */
package ai.misato.client.core;

import decoding.DecoderHelpers;

import descriptorutil.DescriptorFactory;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lazyinit.LazyFactory;

import listutil.ListFactory;

@Serializable(with = ProcessingPreset.Companion.class)
public abstract class ProcessingPreset {
    public static final Companion Companion = new Companion();
    /**
     * The upper-case wire name; serialize writes only this.
     */
    public final String serialName;

    public ProcessingPreset(String serialName) {
        this.serialName = serialName;
    }

    public static final class Fast extends ProcessingPreset {
        public static final Fast INSTANCE = new Fast();
        public Fast() {
            // Wire names here are upper case, unlike the lower-case names of the sibling value
            // classes, and matching is case-sensitive, so "fast" decodes to CustomName("fast").
            super("FAST");
        }
    }

    public static final class Space extends ProcessingPreset {
        public static final Space INSTANCE = new Space();
        public Space() {
            super("SPACE");
        }
    }

    // Shadows java.lang.Object inside this class; plain objects are written as java.lang.Object here
    public static final class Object extends ProcessingPreset {
        public static final Object INSTANCE = new Object();

        public Object() {
            super("OBJECT");
        }
    }

    public static final class Custom extends ProcessingPreset {
        /**
         * A fixed preset named "CUSTOM" that decodes to this singleton; it is distinct from
         * CustomName, which carries arbitrary names.
         */
        public static final Custom INSTANCE = new Custom();
        public Custom() {
            super("CUSTOM");
        }
    }

    public static final class Room extends ProcessingPreset {
        public static final Room INSTANCE = new Room();
        public Room() {
            super("ROOM");
        }
    }

    /**
     * Wraps names outside the five known presets. CustomName("ROOM") serializes as "ROOM" and
     * decodes back as Room.INSTANCE, not as CustomName.
     */
    public static final class CustomName extends ProcessingPreset {
        public CustomName(String serialName) {
            super(serialName);
        }
    }

    public static final class Companion implements KSerializer {
        public final SerialDescriptor getDescriptor() {
            return DescriptorFactory.primitiveDescriptor(
                "ai.misato.client.core.ProcessingPreset",
                PrimitiveKind.STRING.INSTANCE
            );
        }

        /**
         * Takes java.lang.Object explicitly because the nested Object class shadows the plain name
         * inside this file.
         */
        public final void serialize(Encoder encoder, java.lang.Object o) {
            ProcessingPreset value = (ProcessingPreset) o;
            encoder.encodeString(value.serialName);
        }

        public final java.lang.Object deserialize(Decoder decoder) {
            String serialName = DecoderHelpers.decodeStringValue(decoder, "decoder", "value");
            // The string switch compares by hash and then by equals, so only exact, case-sensitive
            // matches reach a singleton. Case order does not matter because each label is unique.
            switch (serialName) {
                case "OBJECT": return Object.INSTANCE;
                case "FAST": return Fast.INSTANCE;
                case "ROOM": return Room.INSTANCE;
                case "SPACE": return Space.INSTANCE;
                case "CUSTOM": return Custom.INSTANCE;
                // A new CustomName is made on every unknown decode, and equals is not overridden,
                // so two decodes of the same name give unequal objects.
                default: return new CustomName(serialName);
            }
        }

        public final KSerializer<ProcessingPreset> serializer() {
            return ProcessingPreset.Companion;
        }
    }
    static {
        // Lazily built list of the five fixed presets in declaration order; CustomName values are
        // never in it.
        LazyFactory.lazy(() -> {
            return ListFactory.listOf(new ProcessingPreset[] {
                Fast.INSTANCE,
                Space.INSTANCE,
                Object.INSTANCE,
                Custom.INSTANCE,
                Room.INSTANCE
            });
        });
    }

}
