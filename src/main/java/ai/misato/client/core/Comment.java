/*
 * Holds one immutable comment record and converts it to and from a structured format via
 * kotlinx.serialization. The nested $serializer reads elements by index into locals and records
 * each index it reads as a bit in an int. It then hands everything to the bit-checking
 * constructor, which rejects missing required fields and nulls out absent optional ones. Writing
 * goes the other way: required elements are always emitted, and the four optional ones only when
 * non-null or when the encoder asks for defaults. The static serializers array supplies the list
 * and map serializers shared by both directions, and the descriptor fixes the element names, order
 * and optionality they both rely on.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import f.Identifiable;
import f.Platform;

import fo.UnknownFieldException;

import h8.BuiltinSerializers;

import ho.CompositeDecoder;
import ho.CompositeEncoder;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.FloatSerializer;
import io.GeneratedSerializer;
import io.ListSerializer;
import io.MapSerializer;
import io.StringSerializer;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import se.PluginHelpers;

/**
 * Identity for Identifiable comes from id alone, while equality and hashing cover all twelve
 * fields.
 */
public final class Comment implements Identifiable {

    public final static Companion Companion = new Companion();

    // Create KSerializers
    public static final KSerializer[] serializers = new KSerializer[]{
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            new ListSerializer(FloatSerializer.INSTANCE, 0),
            null,
            null,
            null,
            new MapSerializer(StringSerializer.INSTANCE, Reply.$serializer.INSTANCE, 1),
    };

    /**
     * (Required) Unique Identifier
     */
    public final String id;

    /**
     * (Required) Creation timestamp
     */
    public final double createdAt;

    /**
     * (Required) Created by (See {@link UserTrackingInfo})
     */
    public final UserTrackingInfo createdBy;

    /**
     * (Optional) Platform it was created on
     */
    public final Platform createdOnPlatform;

    /**
     * (Required) Last update timestamp
     */
    public final double updatedAt;

    /**
     * (Required) Updated by (See {@link UserTrackingInfo})
     */
    public final UserTrackingInfo updatedBy;

    /**
     * (Required) The comment text
     */
    public final String text;

    /**
     * (Required) The position of the comment
     */
    public final List<Float> position;

    /**
     * (Required) The public profile information
     */
    public final PublicProfileInfo profile;

    /**
     * (Optional) Whether or not the comment is resolved
     */
    public final Boolean resolved;

    /**
     * (Optional) A boolean value for comment allows reply
     */
    public final Boolean allowReplies;

    /**
     * (Optional) Replies keyed by string; null when the element was absent from the input, since
     * bit 2048 is then unset.
     */
    public final Map<String, Reply> replies;

    /**
     * Called by deserialize with a mask whose bit n is set when element n was read, so bit 3 is
     * createdOnPlatform, bit 9 resolved, bit 10 allowReplies and bit 11 replies. Required
     * arguments are stored as given, and optional ones are kept only when their bit is set.
     */
    public Comment(int seen, String id, double createdAt, UserTrackingInfo createdBy, Platform createdOnPlatform, double updatedAt, UserTrackingInfo updatedBy, String text, List<Float> position, PublicProfileInfo profile, Boolean resolved, Boolean allowReplies, Map<String, Reply> replies) {
        super();

        // Each bit of seen marks a decoded field; all required fields must be present
        if ((503 & seen) != 503) {
            PluginHelpers.throwMissingFieldException(seen, 503, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.id = id;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        // Bit 8 stands for element 3; when it is unset, the argument is ignored and the field
        // becomes null even if a value was passed.
        if ((seen & 8) == 0) {
            this.createdOnPlatform = null;
        } else {
            this.createdOnPlatform = createdOnPlatform;
        }
        this.updatedAt = updatedAt;
        this.updatedBy = updatedBy;
        this.text = text;
        this.position = position;
        this.profile = profile;
        if ((seen & 512) == 0) {
            this.resolved = null;
        } else {
            this.resolved = resolved;
        }
        if ((seen & 1024) == 0) {
            this.allowReplies = null;
        } else {
            this.allowReplies = allowReplies;
        }

        if ((seen & 2048) == 0) {
            this.replies = null;
        } else {
            this.replies = replies;
        }
    }

    /**
     * Checks the twelve fields in declaration order and returns false at the first mismatch. The
     * timestamps use Double.compare, so NaN matches NaN and 0.0 differs from -0.0, unlike ==.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ai.misato.client.core.Comment)) {
            return false;
        }

        String id = this.id;
        Comment other = (Comment) o;
        if (!u0_2.i(id, other.id)) {
            return false;
        }

        if (Double.compare(this.createdAt, other.createdAt) != 0) {
            return false;
        }

        if (!u0_2.i(this.createdBy, other.createdBy)) {
            return false;
        }

        if (!u0_2.i(this.createdOnPlatform, other.createdOnPlatform)) {
            return false;
        }

        if (Double.compare(this.updatedAt, other.updatedAt) != 0) {
            return false;
        }

        if (!u0_2.i(this.updatedBy, other.updatedBy)) {
            return false;
        }

        if (!u0_2.i(this.text, other.text)) {
            return false;
        }

        if (!u0_2.i(this.position, other.position)) {
            return false;
        }

        if (!u0_2.i(this.profile, other.profile)) {
            return false;
        }

        if (!u0_2.i(this.resolved, other.resolved)) {
            return false;
        }

        if (!u0_2.i(this.allowReplies, other.allowReplies)) {
            return false;
        }

        if (!u0_2.i(this.replies, other.replies)) {
            return false;
        }

        return true;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 between steps. The four
     * optional fields contribute 0 when null, while required fields are called directly.
     */
    @Override
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        result = (a_2.b(this.createdAt, result, 31) + this.createdBy.hashCode()) * 31;
        result = (result + (this.createdOnPlatform == null ? 0 : this.createdOnPlatform.hashCode())) * 31;
        result = (a_2.b(this.updatedAt, result, 31) + this.updatedBy.hashCode()) * 31;
        result = (a_2.f(this.text, result, 31) + this.position.hashCode()) * 31;
        result = (result + this.profile.hashCode()) * 31;
        int hash13 = this.resolved == null ? 0 : this.resolved.hashCode();
        result = (result + hash13) * 31;
        int hash14 = this.allowReplies == null ? 0 : this.allowReplies.hashCode();
        result = (result + hash14) * 31;
        int hash18 = this.replies == null ? 0 : this.replies.hashCode();
        return result + hash18;
    }

    @Override
    public String toString() {
        return "Comment(id=" + this.id + ", createdAt=" + this.createdAt + ", createdBy=" + this.createdBy + ", createdOnPlatform=" + this.createdOnPlatform + ", updatedAt=" + this.updatedAt + ", updatedBy=" + this.updatedBy + ", text=" + this.text + ", position=" + this.position + ", profile=" + this.profile + ", resolved=" + this.resolved + ", allowReplies=" + this.allowReplies + ", replies=" + this.replies + ")";
    }

    /**
     * $serializer (KSerializer) class for serialization of {@link Comment}.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;

        public static final $serializer INSTANCE = new Comment.$serializer();

        /**
         * Built once in the static block below and used by both directions, so the element indices
         * here must match those in deserialize and serialize.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        /**
         * One entry per element in index order; the nullable wrappers mark the four optional
         * elements, matching the bits left out of mask 503 in the constructor.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer<?>[]{
                    StringSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    UserTrackingInfo.$serializer.INSTANCE,
                    BuiltinSerializers.nullable(Platform.Companion),
                    DoubleSerializer.INSTANCE,
                    UserTrackingInfo.$serializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    serializers[7],
                    PublicProfileInfo.$serializer.INSTANCE,
                    BuiltinSerializers.nullable(BooleanSerializer.INSTANCE),
                    BuiltinSerializers.nullable(BooleanSerializer.INSTANCE),
                    BuiltinSerializers.nullable(serializers[11])
            };
        }

        @Override
        public Comment deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");

            PluginGeneratedSerialDescriptor serialDescriptor = Comment.$serializer.descriptor;
            CompositeDecoder input = decoder.c(serialDescriptor);
            KSerializer[] serializers = Comment.serializers;
            boolean reading = true;
            // Locals start at null or 0.0, so absent elements reach the constructor as such; seen
            // collects which indices were read.
            int seen = 0;
            String id = null;
            UserTrackingInfo createdBy = null;
            Platform createdOnPlatform = null;
            double createdAt = 0.0;
            double updatedAt = 0.0;
            UserTrackingInfo updatedBy = null;
            String text = null;
            List position = null;
            PublicProfileInfo profile = null;
            Boolean resolved = null;
            Boolean allowReplies = null;
            Map replies = null;

            // When the format supplies elements in fixed order, all twelve are read straight
            // through and seen becomes 4095, with bits 0 to 11 all set, so the required-field
            // check passes.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(serialDescriptor, 0);
                createdAt = input.decodeDoubleElement(serialDescriptor, 1);
                createdBy = (UserTrackingInfo) input.decodeSerializableElement(serialDescriptor, 2, UserTrackingInfo.$serializer.INSTANCE, (Object) null);
                createdOnPlatform = (Platform) input.decodeNullableSerializableElement(serialDescriptor, 3, Platform.Companion, (Object) null);
                updatedAt = input.decodeDoubleElement(serialDescriptor, 4);
                updatedBy = (UserTrackingInfo) input.decodeSerializableElement(serialDescriptor, 5, UserTrackingInfo.$serializer.INSTANCE, (Object) null);
                text = input.decodeStringElement(serialDescriptor, 6);
                position = (List) input.decodeSerializableElement(serialDescriptor, 7, serializers[7], (Object) null);
                profile = (PublicProfileInfo) input.decodeSerializableElement(serialDescriptor, 8, PublicProfileInfo.$serializer.INSTANCE, null);
                resolved = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 9, BooleanSerializer.INSTANCE, null);
                allowReplies = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 10, BooleanSerializer.INSTANCE, null);
                replies = (Map) input.decodeNullableSerializableElement(serialDescriptor, 11, serializers[11], null);
                seen = 4095;
            } else {
                while (reading) {
                    // Otherwise indices arrive in whatever order the input holds them, and -1
                    // marks the end.
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            // continue returns to the loop condition, which is now false, ending
                            // the loop.
                            continue;
                        case 0:
                            id = input.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            createdAt = input.decodeDoubleElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            // The value decoded so far is passed as the previous value, so a
                            // repeated element is handed its earlier result.
                            createdBy = (UserTrackingInfo) input.decodeSerializableElement(serialDescriptor, 2, UserTrackingInfo.$serializer.INSTANCE, (Object) createdBy);
                            seen |= 4;
                            break;
                        case 3:
                            createdOnPlatform = (Platform) input.decodeNullableSerializableElement(serialDescriptor, 3, Platform.Companion, (Object) createdOnPlatform);
                            seen |= 8;
                            break;
                        case 4:
                            updatedAt = input.decodeDoubleElement(serialDescriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            updatedBy = (UserTrackingInfo) input.decodeSerializableElement(serialDescriptor, 5, UserTrackingInfo.$serializer.INSTANCE, (Object) updatedBy);
                            seen |= 32;
                            break;
                        case 6:
                            text = input.decodeStringElement(serialDescriptor, 6);
                            seen |= 64;
                            break;
                        case 7:
                            position = (List) input.decodeSerializableElement(serialDescriptor, 7, serializers[7], (Object) position);
                            seen |= 128;
                            break;
                        case 8:
                            profile = (PublicProfileInfo) input.decodeSerializableElement(serialDescriptor, 8, PublicProfileInfo.$serializer.INSTANCE, (Object) profile);
                            seen |= 256;
                            break;
                        case 9:
                            resolved = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 9, BooleanSerializer.INSTANCE, (Object) resolved);
                            seen |= 512;
                            break;
                        case 10:
                            allowReplies = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 10, BooleanSerializer.INSTANCE, (Object) allowReplies);
                            seen |= 1024;
                            break;
                        case 11:
                            replies = (Map) input.decodeNullableSerializableElement(serialDescriptor, 11, serializers[11], (Object) replies);
                            seen |= 2048;
                            break;
                        default:
                            // Any index the decoder reports beyond 0 to 11 is rejected rather than
                            // skipped.
                            throw new UnknownFieldException(index);
                    }
                }

            }

            // The structure is closed before the constructor runs, so a missing required field is
            // reported only after all input for this object has been consumed.
            input.endStructure(serialDescriptor);

            return new Comment(seen, id, createdAt, createdBy, createdOnPlatform, updatedAt, updatedBy, text, position, profile, resolved, allowReplies, replies);
        }

        @Override
        public SerialDescriptor getDescriptor() {

            return descriptor;
        }

        /**
         * Writes the eight required elements unconditionally in index order. Each optional element
         * is written only when it is non-null or the encoder wants defaults written, so a null
         * optional field is usually left out. On reading, deserialize then leaves its bit unset
         * and the constructor restores null.
         */
        public void serialize(Encoder encoder, Comment value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");

            SerialDescriptor serialDescriptor = Comment.$serializer.descriptor;
            CompositeEncoder output = encoder.c(serialDescriptor);

            output.encodeStringElement(0, value.id, serialDescriptor);
            output.encodeDoubleElement(serialDescriptor, 1, value.createdAt);
            output.encodeSerializableElement(serialDescriptor, 2, UserTrackingInfo.$serializer.INSTANCE, value.createdBy);
            if (output.shouldEncodeElementDefault(serialDescriptor) || value.createdOnPlatform != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, Platform.Companion, value.createdOnPlatform);
            }

            output.encodeDoubleElement(serialDescriptor, 4, value.updatedAt);
            output.encodeSerializableElement(serialDescriptor, 5, UserTrackingInfo.$serializer.INSTANCE, value.updatedBy);
            output.encodeStringElement(6, value.text, serialDescriptor);
            output.encodeSerializableElement(serialDescriptor, 7, serializers[7], value.position);
            output.encodeSerializableElement(serialDescriptor, 8, PublicProfileInfo.$serializer.INSTANCE, value.profile);
            if (output.shouldEncodeElementDefault(serialDescriptor) || value.resolved != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 9, BooleanSerializer.INSTANCE, value.resolved);
            }

            if (output.shouldEncodeElementDefault(serialDescriptor) || value.allowReplies != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 10, BooleanSerializer.INSTANCE, value.allowReplies);
            }

            if (output.shouldEncodeElementDefault(serialDescriptor) || value.replies != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 11, serializers[11], value.replies);
            }

            output.endStructure(serialDescriptor);
        }

        /**
         * Untyped entry point that casts to Comment, so any other object fails with
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Comment) o);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Comment has no type parameters, so the shared empty array is returned.
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Element names serve as the keys in the encoded form and must be added in index order
            // 0 to 11. The second argument marks optionality and is true for indices 3, 9, 10 and
            // 11, the ones left out of mask 503.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Comment", INSTANCE, 12);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("createdAt", false);
            serialDescriptor.addElement("createdBy", false);
            serialDescriptor.addElement("createdOnPlatform", true);
            serialDescriptor.addElement("updatedAt", false);
            serialDescriptor.addElement("updatedBy", false);
            serialDescriptor.addElement("text", false);
            serialDescriptor.addElement("position", false);
            serialDescriptor.addElement("profile", false);
            serialDescriptor.addElement("resolved", true);
            serialDescriptor.addElement("allowReplies", true);
            serialDescriptor.addElement("replies", true);

            descriptor = serialDescriptor;
        }
    }

    /**
     * Companion class giving access to the serializer of {@link Comment}.
     */
    public static final class Companion {

        /**
         * Entry point for callers that need a KSerializer for Comment; it always returns the
         * single $serializer instance.
         */
        public final KSerializer serializer() {
            return Comment.$serializer.INSTANCE;
        }
    }
}
