/*
 * Holds the reply to a notification send: an optional message id and an optional
 * PolyNotificationError. The nested $serializer converts it to and from kotlinx.serialization
 * formats. deserialize collects the two elements and a bitmask of which ones appeared, then hands
 * both to the mask-taking constructor, which keeps a value only when its bit is set. serialize
 * writes each element by its descriptor index and leaves out a null value unless the F call on the
 * descriptor returns true. Companion.serializer gives callers the single shared $serializer
 * instance.
 */
package ai.misato.client.core;

import builtins.BuiltinSerializers;

import com.google.android.gms.common.api.internal.u0_2;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.GeneratedSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.SerializationHelper;

import serialization.UnknownFieldException;

public final class PolyNotificationSendResponse {
    /**
     * Static entry point; its serializer method returns $serializer.INSTANCE, the one serializer
     * object this type uses.
     */
    public static final Companion Companion = new Companion();

    /**
     * Null both when the element was missing from the input and when it arrived as an explicit
     * null; after construction the two cases look the same.
     */
    public final String messageId;

    public final PolyNotificationError error;

    /**
     * Constructor used by deserialize. seenFields carries bit 0 for messageId and bit 1 for error.
     * A mask of 2, for example, keeps the decoded error but stores null for messageId even if a
     * non-null string was passed.
     */
    public PolyNotificationSendResponse(int seenFields, String messageId, PolyNotificationError error) {
        // bit n of seenFields marks element n as present; no element is required here
        if ((seenFields & 0) != 0) {
            SerializationHelper.throwMissingFieldException(seenFields, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seenFields & 1) == 0) {
            this.messageId = null;
        } else {
            this.messageId = messageId;
        }
        if ((seenFields & 2) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(other instanceof PolyNotificationSendResponse)) {
            return false;
        }
        PolyNotificationSendResponse polyNotificationSendResponse = (PolyNotificationSendResponse) other;
        // Equality needs both fields to pass u0_2.i pairwise, in the same field order that
        // hashCode uses.
        return u0_2.i(this.messageId, polyNotificationSendResponse.messageId) && u0_2.i(this.error, polyNotificationSendResponse.error);
    }

    @Override
    public final int hashCode() {
        String str = this.messageId;
        // The result is 31 * hash(messageId) + hash(error), with 0 for a null field; both fields
        // null gives 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        PolyNotificationError polyNotificationError = this.error;
        return hashCode + (polyNotificationError != null ? polyNotificationError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String concatenation prints a null field as the text null.
        return "PolyNotificationSendResponse(messageId=" + this.messageId + ", error=" + this.error + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final PolyNotificationSendResponse.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PolyNotificationSendResponse.$serializer serializer = new PolyNotificationSendResponse.$serializer();
            INSTANCE = serializer;
            // The element count 2 and the order of the addElement calls below fix indices 0 and 1,
            // which deserialize and serialize use directly; reordering the calls would shift both.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.PolyNotificationSendResponse", serializer, 2);
            // The true flag marks the element optional, which matches the constructor never
            // requiring a bit.
            pluginGeneratedSerialDescriptor.addElement("messageId", true);
            pluginGeneratedSerialDescriptor.addElement("error", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Array order must follow the descriptor indices: a nullable string at 0 and a
            // nullable PolyNotificationError at 1.
            return new KSerializer[]{BuiltinSerializers.nullable(StringSerializer.INSTANCE), BuiltinSerializers.nullable(PolyNotificationError.$serializer.INSTANCE)};
        }

        @Override
        public PolyNotificationSendResponse deserialize(Decoder decoder) {
            String messageId;
            int seenFieldCount;
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            PolyNotificationError error = null;

            // In sequential mode the format supplies every element in index order. Both are read
            // directly and the mask is set to 3 (bits 0 and 1), so the constructor keeps both
            // values.
            if (beginStructure.decodeSequentially()) {
                messageId = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, null);
                seenFieldCount = 3;
                error = (PolyNotificationError)beginStructure.decodeNullableSerializableElement(descriptor2, 1, PolyNotificationError.$serializer.INSTANCE, null);
            } else {
                // Otherwise elements may come in any order or be missing. The loop asks for the
                // next index until -1, which marks the end of the structure, and ORs in the bit of
                // each index it reads.
                seenFieldCount = 0;
                boolean decode = true;
                messageId = null;
                while (decode) {
                    int decodeNNullableDef = beginStructure.decodeElementIndex(descriptor2);
                    if (decodeNNullableDef != -1) {
                         switch(decodeNNullableDef) {
                            case 0:
                                // The current messageId is passed as the previous value, and the
                                // result overwrites it, so a repeated key ends with the last
                                // decoded value.
                                messageId = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, messageId);
                                seenFieldCount |= 1;
                                break;

                            case 1:
                                error = (PolyNotificationError)beginStructure.decodeNullableSerializableElement(descriptor2, 1, PolyNotificationError.$serializer.INSTANCE, error);
                                seenFieldCount |= 2;
                                break;

                            default:
                                // Any index outside 0..1 aborts with UnknownFieldException, and
                                // endStructure is never reached.
                                throw new UnknownFieldException(decodeNNullableDef);
                        }
                    } else {
                        decode = false;
                    }
                }
            }

            beginStructure.endStructure(descriptor2);
            // Construction comes only after endStructure returns, and the mask decides which
            // decoded values survive.
            return new PolyNotificationSendResponse(seenFieldCount, messageId, error);
        }

        public void serialize(Encoder encoder, PolyNotificationSendResponse value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // messageId is written when F returns true or the value is non-null. Leaving out a
            // null does not change the round trip, because a missing element also decodes to null.
            boolean encodeDefaults = beginStructure.F(descriptor2);
            String messageId = value.messageId;
            if (encodeDefaults || messageId != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, messageId);
            }
            // F is called again for the second element rather than reusing the earlier result.
            boolean encodeDefaults1 = beginStructure.F(descriptor2);
            PolyNotificationError error = value.error;
            if (encodeDefaults1 || error != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 1, PolyNotificationError.$serializer.INSTANCE, error);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method; a value of any other type fails the cast
            // with ClassCastException.
            serialize(encoder, (PolyNotificationSendResponse) o);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type takes no type parameters, so the array is empty.
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
