/*
 * Records when an action was taken and by which user, as a creation time and a UserInfo, and
 * converts that pair to and from a structured encoding. Both fields are required: the nested
 * serializer decodes them, sequentially or by element index, into a two-bit mask. It then calls
 * the mask-taking constructor, which rejects input that lacks either field. Encoding always writes
 * both elements in index order.
 */
package ai.misato.client.core;

import builtins.ClassDescriptor;
import builtins.DoubleValueSerializer;
import builtins.PluginSerializer;

import failures.MissingFieldErrors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import plugin.SerializerArrays;

import serial.SerialClass;
import serial.UnknownIndexException;

import structure.StructureDecoder;
import structure.StructureEncoder;

import support.Checks;

@SerialClass
public final class UserActionMarker {
    public static final Companion Companion = new Companion();
    public final double createdAt;
    public final UserInfo createdBy;

    /**
     * Bit 0 marks createdAt and bit 1 marks createdBy, and both must be set. For example, seen = 1
     * gives 1 & 3 = 1, which differs from 3, so the missing-field report runs.
     */
    public UserActionMarker(int seen, double createdAt, UserInfo createdBy) {
        if (3 != (seen & 3)) {
            MissingFieldErrors.throwMissingFields(seen, 3, $serializer.INSTANCE.getDescriptor());
            // If the report returns instead of throwing, throw null raises a NullPointerException,
            // so no marker is built without both fields.
            throw null;
        }
        // With no optional fields, both values are stored directly once the mask check has passed.
        this.createdAt = createdAt;
        this.createdBy = createdBy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserActionMarker)) return false;
        UserActionMarker that = (UserActionMarker) other;
        // Double.compare is used so equality agrees with Double.hashCode in hashCode, including
        // for NaN and signed zero.
        if (Double.compare(createdAt, that.createdAt) != 0) return false;
        if (!Checks.areEqual(createdBy, that.createdBy)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the time's hash and folds in createdBy with multiplier 31; createdBy is
        // hashed directly, with no null branch.
        int result = Double.hashCode(createdAt);
        result = 31 * result + createdBy.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserActionMarker(").append("createdAt=").append(createdAt);
        sb.append(", createdBy=").append(createdBy).append(')');
        return sb.toString();
    }

    /**
     * One shared serializer instance, used by Companion.serializer and by the constructor's
     * missing-field report.
     */
    public static final class $serializer implements PluginSerializer<UserActionMarker> {
        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable;
        public static final SerialDescriptor descriptor;

        static {
            // Two elements, createdAt at index 0 and createdBy at index 1, both marked not
            // optional in line with the constructor's required mask of 3.
            ClassDescriptor instance = new ClassDescriptor("ai.misato.client.core.UserActionMarker", INSTANCE, 2);
            instance.addElement("createdAt", false);
            instance.addElement("createdBy", false);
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
            KSerializer[] result = new KSerializer[2];
            result[0] = DoubleValueSerializer.INSTANCE;
            result[1] = UserInfo.$serializer.INSTANCE;
            return result;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerArrays.EMPTY;
        }

        @Override
        public UserActionMarker deserialize(Decoder decoder) {
            Checks.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            StructureDecoder dec = decoder.beginStructure(descriptor);

            int index;
            double dub = 0.0;
            Object non = null;
            // In sequential mode both elements are read in order and the mask becomes 3. Otherwise
            // indices arrive in any order until -1, each setting its bit, and an index other than
            // 0 or 1 raises UnknownIndexException.
            if (dec.decodeSequentially()) {
                dub = dec.decodeDoubleElement(descriptor, 0);
                non = dec.decodeSerializableElement(descriptor, 1, UserInfo.$serializer.INSTANCE, null);
                index = 3;
            } else {
                boolean cont = true;
                index = 0;
                while (cont) {
                    int value = dec.decodeElementIndex(descriptor);
                    switch (value) {
                        case -1:
                            cont = false;
                            break;
                        case 0:
                            dub = dec.decodeDoubleElement(descriptor, 0);
                            index |= 1;
                            break;
                        case 1:
                            non = dec.decodeSerializableElement(descriptor, 1, UserInfo.$serializer.INSTANCE, non);
                            index |= 2;
                            break;
                        default:
                            throw new UnknownIndexException(value);
                    }
                }
            }
            // The structure is closed before the constructor checks the mask, so a missing field
            // is reported after the input for this object has been read.
            dec.endStructure(descriptor);
            return new UserActionMarker(index, dub, (UserInfo) non);
        }

        @Override
        public void serialize(Encoder encoder, UserActionMarker value) {
            Checks.checkNotNullParameter(encoder, "encoder");
            Checks.checkNotNullParameter(value, "value");
            SerialDescriptor sd = getDescriptor();
            StructureEncoder enc = encoder.beginStructure(sd);
            // Both elements are written unconditionally because the decoder requires both bits.
            enc.encodeDoubleElement(sd, 0, value.createdAt);
            enc.encodeSerializableElement(sd, 1, UserInfo.$serializer.INSTANCE, value.createdBy);
            enc.endStructure(sd);
        }
    }

    public static final class Companion {

        /**
         * Returns the shared serializer instance.
         */
        public final KSerializer<UserActionMarker> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
