/*
 * Holds one reply as an immutable value and converts it to and from kotlinx.serialization form
 * through its nested serializer. Decoding reads the eight elements either in fixed order or by
 * index, records each element it sees as a bit in an int mask, and passes that mask with the
 * values to the mask-taking constructor, which rejects input missing any required element.
 * Encoding writes the same eight indices back, leaving out a null createdOnPlatform unless the
 * encoder asks for defaults. Element indices, mask bits, childSerializers order and constructor
 * parameter order must all stay in step.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import model.Identifiable;
import model.Platform;

import serialization.UnknownFieldException;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import builtins.BuiltinSerializers;

import plugin.SerializationHelper;

import io.GeneratedSerializer;
import io.StringSerializer;
import io.DoubleSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class Reply implements Identifiable {
    public static final Companion Companion = new Companion();
    public final String id;
    /**
     * createdAt and updatedAt are primitive doubles; equals compares them with Double.compare, so
     * NaN equals NaN but 0.0 and -0.0 differ.
     */
    public final double createdAt;
    public final UserTrackingInfo createdBy;
    /**
     * The only optional element: it is null when absent from input, and it is left out on output
     * when null unless defaults are requested.
     */
    public final Platform createdOnPlatform;
    public final double updatedAt;
    public final UserTrackingInfo updatedBy;
    public final String text;
    public final PublicProfileInfo profile;

    /**
     * Singleton serializer whose descriptor fixes element indices 0 to 7; every method here and
     * the mask bits 1, 2, 4 up to 128 refer to those indices.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 8 must match the addElement calls below; the second argument marks
            // an element optional, and only createdOnPlatform is marked that way.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Reply", INSTANCE, 8);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("createdAt", false);
            pluginGeneratedSerialDescriptor.addElement("createdBy", false);
            pluginGeneratedSerialDescriptor.addElement("createdOnPlatform", true);
            pluginGeneratedSerialDescriptor.addElement("updatedAt", false);
            pluginGeneratedSerialDescriptor.addElement("updatedBy", false);
            pluginGeneratedSerialDescriptor.addElement("text", false);
            pluginGeneratedSerialDescriptor.addElement("profile", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Serializers are returned in descriptor index order; index 3 is wrapped nullable to
            // match createdOnPlatform, and the rest are non-null.
            return new KSerializer[]{
                    StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, UserTrackingInfo.$serializer.INSTANCE, BuiltinSerializers.nullable(Platform.Companion), DoubleSerializer.INSTANCE, UserTrackingInfo.$serializer.INSTANCE, StringSerializer.INSTANCE, PublicProfileInfo.$serializer.INSTANCE
            };
        }

        /**
         * Builds a Reply in either decoding mode; a required element that never appears stays null
         * or 0.0 here and is caught by the constructor's mask check, not by this method.
         */
        @Override
        public Reply deserialize(Decoder decoder) {
            // d2 holds createdAt (index 1) and d holds updatedAt (index 4), so the names run
            // opposite to index order; match them by index when editing.
            double d;
            String str;
            int i;
            UserTrackingInfo userTrackingInfo;
            Platform platform;
            UserTrackingInfo userTrackingInfo2;
            String str2;
            double d2;
            PublicProfileInfo publicProfileInfo = null;
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // In sequential mode the decoder supplies every element in index order, so all eight
            // are read unconditionally and the mask is set to 255, bits 0 to 7.
            if (beginStructure.decodeSequentially()) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                d2 = beginStructure.decodeDoubleElement(descriptor2, 1);
                UserTrackingInfo.$serializer $serializer = UserTrackingInfo.$serializer.INSTANCE;
                userTrackingInfo = (UserTrackingInfo) beginStructure.decodeSerializableElement(descriptor2, 2, $serializer, null);
                platform = (Platform) beginStructure.decodeNullableSerializableElement(descriptor2, 3, Platform.Companion, null);
                d = beginStructure.decodeDoubleElement(descriptor2, 4);
                userTrackingInfo2 = (UserTrackingInfo) beginStructure.decodeSerializableElement(descriptor2, 5, $serializer, null);
                str2 = beginStructure.decodeStringElement(descriptor2, 6);
                publicProfileInfo = (PublicProfileInfo) beginStructure.decodeSerializableElement(descriptor2, 7, PublicProfileInfo.$serializer.INSTANCE, null);
                i = 255;
            } else {
                // Otherwise elements arrive in any order until decodeElementIndex returns -1, and
                // each case sets its own bit; for example, reading only id and text gives 1 | 64 =
                // 65.
                boolean z = true;
                i = 0;
                platform = null;
                userTrackingInfo = null;
                userTrackingInfo2 = null;
                str2 = null;
                str = null;
                d = 0.0d;
                d2 = 0.0d;
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    switch (decodeElementIndex) {
                        case -1:
                            z = false;
                            continue;
                        case 0:
                            str = beginStructure.decodeStringElement(descriptor2, 0);
                            i |= 1;
                            break;
                        case 1:
                            d2 = beginStructure.decodeDoubleElement(descriptor2, 1);
                            i |= 2;
                            break;
                        case 2:
                            // When an index repeats, the previously decoded object is passed back
                            // in; string and double elements are simply overwritten.
                            userTrackingInfo = (UserTrackingInfo) beginStructure.decodeSerializableElement(descriptor2, 2, UserTrackingInfo.$serializer.INSTANCE, userTrackingInfo);
                            i |= 4;
                            break;
                        case 3:
                            platform = (Platform) beginStructure.decodeNullableSerializableElement(descriptor2, 3, Platform.Companion, platform);
                            i |= 8;
                            break;
                        case 4:
                            d = beginStructure.decodeDoubleElement(descriptor2, 4);
                            i |= 16;
                            break;
                        case 5:
                            userTrackingInfo2 = (UserTrackingInfo) beginStructure.decodeSerializableElement(descriptor2, 5, UserTrackingInfo.$serializer.INSTANCE, userTrackingInfo2);
                            i |= 32;
                            break;
                        case 6:
                            str2 = beginStructure.decodeStringElement(descriptor2, 6);
                            i |= 64;
                            break;
                        case 7:
                            publicProfileInfo = (PublicProfileInfo) beginStructure.decodeSerializableElement(descriptor2, 7, PublicProfileInfo.$serializer.INSTANCE, publicProfileInfo);
                            i |= 128;
                            break;
                        // An index outside 0 to 7 aborts decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // The structure is closed before construction, so a missing-field exception from the
            // constructor comes after endStructure.
            beginStructure.endStructure(descriptor2);
            return new Reply(i, str, d2, userTrackingInfo, platform, d, userTrackingInfo2, str2, publicProfileInfo);
        }

        /**
         * Reply has no type parameters, so the empty serializer array is returned.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZERS;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes elements by index in declaration order; every required element is written without
         * condition.
         */
        public void serialize(Encoder encoder, Reply reply) {
            u0_2.o(encoder, "encoder");
            u0_2.o(reply, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            beginStructure.encodeStringElement(0, reply.id, descriptor2);
            beginStructure.encodeDoubleElement(descriptor2, 1, reply.createdAt);
            beginStructure.encodeSerializableElement(descriptor2, 2, UserTrackingInfo.$serializer.INSTANCE, reply.createdBy);
            // Element 3 is written only when the encoder asks for defaults or the platform is
            // non-null; an omitted platform decodes back to null because mask bit 8 then stays
            // unset.
            if (beginStructure.shouldEncodeElementDefault(descriptor2) || reply.createdOnPlatform != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 3, Platform.Companion, reply.createdOnPlatform);
            }
            beginStructure.encodeDoubleElement(descriptor2, 4, reply.updatedAt);
            beginStructure.encodeSerializableElement(descriptor2, 5, UserTrackingInfo.$serializer.INSTANCE, reply.updatedBy);
            beginStructure.encodeStringElement(6, reply.text, descriptor2);
            beginStructure.encodeSerializableElement(descriptor2, 7, PublicProfileInfo.$serializer.INSTANCE, reply.profile);
            beginStructure.endStructure(descriptor2);
        }

        /**
         * Bridge for the untyped interface method; an argument that is not a Reply fails with
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Reply) o);
        }
    }

    public static final class Companion {
        public final KSerializer<Reply> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor: i is the mask of elements seen, and the other parameters follow
     * descriptor order.
     */
    public Reply(int i, String str, double d, UserTrackingInfo userTrackingInfo, Platform platform, double d2, UserTrackingInfo userTrackingInfo2, String str2, PublicProfileInfo publicProfileInfo) {
        Platform platform2;
        // Every required field must be flagged as present in the bitmask.
        if (!(247 == (i & 247))) {
            // 247 is 255 without bit 8, so every element except createdOnPlatform is required; for
            // example, i = 246 (id missing) gives 246 & 247 = 246, not 247, and fails, while i =
            // 247 passes with the platform left null.
            SerializationHelper.throwMissingFieldException(i, 247, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = str;
        this.createdAt = d;
        this.createdBy = userTrackingInfo;
        // The platform argument is kept only when bit 8 is set; otherwise the field is null
        // whatever value was passed.
        if ((i & 8) == 0) {
            platform2 = null;
        } else {
            platform2 = platform;
        }
        this.createdOnPlatform = platform2;
        this.updatedAt = d2;
        this.updatedBy = userTrackingInfo2;
        this.text = str2;
        this.profile = publicProfileInfo;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Checks identity, then type, then each field in declaration order, and stops at the first
     * mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reply)) {
            return false;
        }
        Reply reply = (Reply) obj;
        if (!u0_2.i(this.id, reply.id) || Double.compare(this.createdAt, reply.createdAt) != 0 || !u0_2.i(this.createdBy, reply.createdBy) || !u0_2.i(this.createdOnPlatform, reply.createdOnPlatform) || Double.compare(this.updatedAt, reply.updatedAt) != 0 || !u0_2.i(this.updatedBy, reply.updatedBy) || !u0_2.i(this.text, reply.text) || !u0_2.i(this.profile, reply.profile)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in declaration order through multiplications by 31 and helper calls; a
     * null platform contributes 0, while hashCode is called directly on id, createdBy, updatedBy
     * and profile, so those must be non-null.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.createdBy.hashCode();
        int b2 = a_2.b(this.createdAt, (this.id.hashCode() + 0) * 31, 31) + hashCode;
        Platform platform = this.createdOnPlatform;
        return this.profile.hashCode() + a_2.f(this.text, (this.updatedBy.hashCode() + a_2.b(this.updatedAt, (((platform == null ? 0 : platform.hashCode()) + (b2 * 31)) * 31) + 0, 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Reply(id=" + this.id + ", createdAt=" + this.createdAt + ", createdBy=" + this.createdBy + ", createdOnPlatform=" + this.createdOnPlatform + ", updatedAt=" + this.updatedAt + ", updatedBy=" + this.updatedBy + ", text=" + this.text + ", profile=" + this.profile + ")";
    }
}
