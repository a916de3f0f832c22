/*
 * Models an access level as an open set: shared instances for owner, edit and view, plus Custom
 * for any other string. Companion writes a level as its bare serialName and reads it back. It maps
 * the three known strings to their shared instances and wraps anything else in a new Custom, so
 * unrecognised values are kept rather than rejected. No equals is defined, so identity comparison
 * only works for the shared instances.
 */
package ai.misato.client.core;

import collections.ArrayUtils;

import common.Factories;

import kinds.PrimitiveKinds;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serial.SerializableType;

import serialsupport.SerialSupport;

import shared.DecoderSupport;

@SerializableType(with = AccessLevel.Companion.class)
public abstract class AccessLevel {

    /**
     * Owner access
     */
    public static final class Owner extends AccessLevel {
        public static final Owner instance = new Owner();

        public Owner() {
            super("owner");
        }
    }

    /** Ability to edit.
     */
    public static final class Edit extends AccessLevel {
        public static final Edit instance = new Edit();

        public Edit() {
            super("edit");
        }
    }

    /** Ability to view.
     */
    public static final class View extends AccessLevel {
        public static final View instance = new View();

        public View() {
            super("view");
        }
    }

    /** Any other access level */
    public static final class Custom extends AccessLevel {
        public Custom(String serialName) {
            super(serialName);
        }
    }


    /* ====================
     * MARK: Serialization
     * ==================== */

    public static final Companion Companion = new Companion();

    public final String serialName;

    static {
        Factories.lazyOf(() -> ArrayUtils.listOf(new AccessLevel[]{Owner.instance, Edit.instance, View.instance}));
    }

    public AccessLevel(String serialName) {
        this.serialName = serialName;
    }


    public static final class Companion implements KSerializer<AccessLevel> {
        @Override
        public AccessLevel deserialize(Decoder decoder) {
            String value = DecoderSupport.decodeStringChecked(decoder, "decoder", "value");
            return switch (value) {
                case "view" -> View.instance;
                case "edit" -> Edit.instance;
                case "owner" -> Owner.instance;
                // Any other string, including one that differs only in case such as "Edit",
                // becomes a fresh Custom on every decode.
                default -> new Custom(value);
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // A primitive string descriptor makes the level appear in the output as a plain
            // string, not as an object.
            return SerialSupport.primitiveDescriptor("ai.misato.client.core.AccessLevel", PrimitiveKinds.Text.INSTANCE);
        }

        @Override
        public void serialize(Encoder encoder, AccessLevel value) {
            // Writing serialName lets a Custom round-trip with its original text.
            encoder.encodeString(value.serialName);
        }

        public final KSerializer<AccessLevel> serializer() {
            return AccessLevel.Companion;
        }
    }
}
