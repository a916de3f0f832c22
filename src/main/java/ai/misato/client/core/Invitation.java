/*
 * Holds an immutable record of eleven fields (id, email, a double timestamp, content references,
 * and three AccountProfileInfo values) together with its kotlinx.serialization serializer.
 * Decoding runs through $serializer.deserialize, which gathers element values into locals plus a
 * presence bitmask and hands both to the bitmask constructor. That constructor rejects input
 * lacking any required element and nulls each optional field whose element was absent. Encoding
 * walks the same eleven elements in descriptor order. Descriptor indexes, mask bit positions and
 * childSerializers slots must stay aligned, so changing one means changing all three.
 */
package ai.misato.client.core;

import builtins.BuiltinSerializers;

import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.firebase_auth_api.a_2;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import model.ContentType;
import model.Identifiable;

import plugin.SerializationHelper;

import serialization.UnknownFieldException;

public final class Invitation implements Identifiable {
    /**
     * Single shared Companion; callers reach the serializer through Companion.serializer() rather
     * than naming $serializer directly.
     */
    public static final Companion Companion = new Companion();
    public final String id;
    public final String email;
    public final double createdAt;
    /**
     * Boxed so absence can be held: read, thumbnail, acceptedBy and rejectedBy are the four
     * optional fields, and each is null whenever its element was not decoded.
     */
    public final Boolean read;
    public final ContentType contentType;
    public final String contentId;
    public final String contentName;
    public final String thumbnail;
    public final AccountProfileInfo byAccount;
    public final AccountProfileInfo acceptedBy;
    public final AccountProfileInfo rejectedBy;

    /**
     * In the shown code the only caller is deserialize. seen0 must carry bit n for descriptor
     * element n. An argument for an optional element whose bit is clear is ignored, so passing a
     * non-null value without its bit still yields a null field.
     */
    public Invitation(int seen0, String id, String email, double createdAt, Boolean read, ContentType contentType,
            String contentId, String contentName, String thumbnail, AccountProfileInfo byAccount,
            AccountProfileInfo acceptedBy, AccountProfileInfo rejectedBy) {
        // seen0 holds one bit per decoded field; 0x177 marks the required ones
        if (375 != (seen0 & 0x177)) {
            // Reached when any of bits 0, 1, 2, 4, 5, 6 or 8 (id, email, createdAt, contentType,
            // contentId, contentName, byAccount) is clear. Example: seen0 = 0x7FF masks to 0x177
            // and passes, while seen0 = 0x7EF (contentType absent) masks to 0x167 and fails.
            // Optional bits 3, 7, 9 and 10 never affect the test.
            SerializationHelper.throwMissingFieldException(seen0, 375, $serializer.INSTANCE.getDescriptor());
            // Makes this branch end abruptly, so the compiler accepts that the final fields are
            // unassigned on this path; if the helper returned, a NullPointerException would be
            // raised here.
            throw null;
        }
        // Required fields are copied without a bit test, because the check above guarantees their
        // elements were decoded.
        this.id = id;
        this.email = email;
        this.createdAt = createdAt;
        // Bit 3 (0x8) gates read; when it is clear the field falls back to null, the value for an
        // absent optional element.
        if ((seen0 & 8) == 0) {
            this.read = null;
        } else {
            this.read = read;
        }
        this.contentType = contentType;
        this.contentId = contentId;
        this.contentName = contentName;
        // Bit 7 (0x80) gates thumbnail in the same way.
        if ((seen0 & 0x80) == 0) {
            this.thumbnail = null;
        } else {
            this.thumbnail = thumbnail;
        }
        // byAccount is bit 8 (0x100), which is among the required bits, so it has no test.
        this.byAccount = byAccount;
        // Bits 9 and 10 (0x200, 0x400) gate acceptedBy and rejectedBy.
        if ((seen0 & 0x200) == 0) {
            this.acceptedBy = null;
        } else {
            this.acceptedBy = acceptedBy;
        }
        if ((seen0 & 0x400) == 0) {
            this.rejectedBy = null;
        } else {
            this.rejectedBy = rejectedBy;
        }
    }

    /**
     * Compares all eleven fields in declaration order and returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Invitation)) {
            return false;
        }
        Invitation other = (Invitation) o;
        if (!u0_2.i(id, other.id)) {
            return false;
        }
        if (!u0_2.i(email, other.email)) {
            return false;
        }
        // Double.compare treats two NaN timestamps as equal and 0.0 versus -0.0 as different,
        // unlike the == operator.
        if (Double.compare(createdAt, other.createdAt) != 0) {
            return false;
        }
        if (!u0_2.i(read, other.read)) {
            return false;
        }
        if (!u0_2.i(contentType, other.contentType)) {
            return false;
        }
        if (!u0_2.i(contentId, other.contentId)) {
            return false;
        }
        if (!u0_2.i(contentName, other.contentName)) {
            return false;
        }
        if (!u0_2.i(thumbnail, other.thumbnail)) {
            return false;
        }
        if (!u0_2.i(byAccount, other.byAccount)) {
            return false;
        }
        if (!u0_2.i(acceptedBy, other.acceptedBy)) {
            return false;
        }
        if (!u0_2.i(rejectedBy, other.rejectedBy)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getId() {
        return id;
    }

    /**
     * Folds the fields in the same order as equals, with a factor of 31 per step, so equal
     * instances hash alike. The four optional fields contribute 0 when null, and the last field is
     * added without a further multiply.
     */
    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        result = a_2.f(email, result, 31);
        result = a_2.b(createdAt, result, 31);
        result = (result + (read == null ? 0 : read.hashCode())) * 31;
        result = (contentType.hashCode() + result) * 31;
        result = a_2.f(contentId, result, 31);
        result = a_2.f(contentName, result, 31);
        result = (result + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        result = (byAccount.hashCode() + result) * 31;
        result = (result + (acceptedBy == null ? 0 : acceptedBy.hashCode())) * 31;
        return result + (rejectedBy != null ? rejectedBy.hashCode() : 0);
    }

    /**
     * Prints every field in declaration order; null optional fields appear as the text null.
     */
    @Override
    public final String toString() {
        return "Invitation(id=" + id + ", email=" + email + ", createdAt=" + createdAt + ", read=" + read
                + ", contentType=" + contentType + ", contentId=" + contentId + ", contentName=" + contentName
                + ", thumbnail=" + thumbnail + ", byAccount=" + byAccount + ", acceptedBy=" + acceptedBy
                + ", rejectedBy=" + rejectedBy + ")";
    }

    /**
     * Stateless singleton: the static block builds the descriptor once, and every method uses that
     * one instance.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 11 must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "ai.misato.client.core.Invitation", INSTANCE, 11);
            // Registration order fixes indexes 0..10, which are used by the decode switch, the
            // encode calls and the constructor bitmask. The boolean marks an element optional; it
            // is true only for read, thumbnail, acceptedBy and rejectedBy, the fields the
            // constructor nulls when absent.
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("email", false);
            serialDescriptor.addElement("createdAt", false);
            serialDescriptor.addElement("read", true);
            serialDescriptor.addElement("contentType", false);
            serialDescriptor.addElement("contentId", false);
            serialDescriptor.addElement("contentName", false);
            serialDescriptor.addElement("thumbnail", true);
            serialDescriptor.addElement("byAccount", false);
            serialDescriptor.addElement("acceptedBy", true);
            serialDescriptor.addElement("rejectedBy", true);
            descriptor = serialDescriptor;
        }

        @Override
        public Invitation deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            // Every element read goes through this CompositeDecoder, and endStructure is called on
            // it only after the last read.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // When the format reports sequential decoding, all elements arrive in descriptor order
            // and are read straight through; otherwise indexes are requested one at a time.
            boolean sequential = input.decodeSequentially();
            // rejectedBy is initialised here because the loop branch leaves it out of its resets;
            // every other local is set on both branches, as Java's definite-assignment rule
            // requires before the constructor call.
            AccountProfileInfo rejectedBy = null;
            String email;
            AccountProfileInfo acceptedBy;
            String thumbnail;
            String contentName;
            String contentId;
            AccountProfileInfo byAccount;
            double createdAt;
            Boolean read;
            ContentType contentType;
            int seen;
            String id;
            if (sequential) {
                id = input.decodeStringElement(descriptor, 0);
                email = input.decodeStringElement(descriptor, 1);
                createdAt = input.decodeDoubleElement(descriptor, 2);
                read = (Boolean) input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, null);
                contentType = (ContentType) input.decodeSerializableElement(descriptor, 4, ContentType.Companion, null);
                contentId = input.decodeStringElement(descriptor, 5);
                contentName = input.decodeStringElement(descriptor, 6);
                thumbnail = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE,
                        null);
                AccountProfileInfo.$serializer accountSerializer = AccountProfileInfo.$serializer.INSTANCE;
                byAccount = (AccountProfileInfo) input.decodeSerializableElement(descriptor, 8, accountSerializer, null);
                acceptedBy = (AccountProfileInfo) input.decodeNullableSerializableElement(descriptor, 9,
                        accountSerializer, null);
                rejectedBy = (AccountProfileInfo) input.decodeNullableSerializableElement(descriptor, 10,
                        accountSerializer, null);
                // 2047 is 0x7FF, all eleven bits set, since every element was read.
                seen = 2047;
            } else {
                // Locals start at null or 0.0. An element never reported keeps that value, and its
                // clear bit lets the constructor reject it if required or keep null if optional.
                int reading = 1;
                seen = 0;
                contentType = null;
                thumbnail = null;
                byAccount = null;
                email = null;
                contentId = null;
                contentName = null;
                read = null;
                createdAt = 0.0;
                acceptedBy = null;
                id = null;
                while (reading != 0) {
                    // Returns the index of the next element present, or -1 once the structure is
                    // exhausted; elements may arrive in any order.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = 0;
                            break;
                        // Both break and continue lead back to the while test, because nothing
                        // follows the switch. A repeated index overwrites the earlier value and
                        // sets the same bit again.
                        case 0:
                            id = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            email = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            createdAt = input.decodeDoubleElement(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            // The value decoded so far is passed as the last argument, so for a
                            // repeated key the decoder receives the earlier value.
                            read = (Boolean) input.decodeNullableSerializableElement(descriptor, 3,
                                    BooleanSerializer.INSTANCE, read);
                            seen |= 8;
                            break;
                        case 4:
                            contentType = (ContentType) input.decodeSerializableElement(descriptor, 4,
                                    ContentType.Companion, contentType);
                            seen |= 0x10;
                            break;
                        case 5:
                            contentId = input.decodeStringElement(descriptor, 5);
                            seen |= 0x20;
                            break;
                        case 6:
                            contentName = input.decodeStringElement(descriptor, 6);
                            seen |= 0x40;
                            continue;
                        case 7:
                            thumbnail = (String) input.decodeNullableSerializableElement(descriptor, 7,
                                    StringSerializer.INSTANCE, thumbnail);
                            seen |= 0x80;
                            continue;
                        case 8:
                            byAccount = (AccountProfileInfo) input.decodeSerializableElement(descriptor, 8,
                                    AccountProfileInfo.$serializer.INSTANCE, byAccount);
                            seen |= 0x100;
                            continue;
                        case 9:
                            acceptedBy = (AccountProfileInfo) input.decodeNullableSerializableElement(descriptor, 9,
                                    AccountProfileInfo.$serializer.INSTANCE, acceptedBy);
                            seen |= 0x200;
                            continue;
                        case 10:
                            rejectedBy = (AccountProfileInfo) input.decodeNullableSerializableElement(descriptor, 10,
                                    AccountProfileInfo.$serializer.INSTANCE, rejectedBy);
                            seen |= 0x400;
                            continue;
                        // Any index outside 0..10 aborts the whole decode with
                        // UnknownFieldException carrying that index.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // The seen mask goes in first; the constructor, not this method, enforces the required
            // elements.
            return new Invitation(seen, id, email, createdAt, read, contentType, contentId, contentName, thumbnail,
                    byAccount, acceptedBy, rejectedBy);
        }

        /**
         * Writes elements under the same indexes as the descriptor. Elements 0, 1, 5 and 6 go
         * through output.C, which takes the index first and the descriptor last, unlike the other
         * element calls.
         */
        public void serialize(Encoder encoder, Invitation value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.C(0, value.id, descriptor);
            output.C(1, value.email, descriptor);
            output.encodeDoubleElement(descriptor, 2, value.createdAt);
            // Optional fields are written when defaults are encoded or the value is set
            if (output.F(descriptor) || value.read != null) {
                output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, value.read);
            }
            // contentType and byAccount are required and are passed with no presence test.
            output.encodeSerializableElement(descriptor, 4, ContentType.Companion, value.contentType);
            output.C(5, value.contentId, descriptor);
            output.C(6, value.contentName, descriptor);
            if (output.F(descriptor) || value.thumbnail != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.thumbnail);
            }
            // One AccountProfileInfo serializer instance serves elements 8, 9 and 10.
            AccountProfileInfo.$serializer accountSerializer = AccountProfileInfo.$serializer.INSTANCE;
            output.encodeSerializableElement(descriptor, 8, accountSerializer, value.byAccount);
            if (output.F(descriptor) || value.acceptedBy != null) {
                output.encodeNullableSerializableElement(descriptor, 9, accountSerializer, value.acceptedBy);
            }
            if (output.F(descriptor) || value.rejectedBy != null) {
                output.encodeNullableSerializableElement(descriptor, 10, accountSerializer, value.rejectedBy);
            }
            output.endStructure(descriptor);
        }

        /**
         * Untyped bridge from the generic serializer interface; an argument that is not an
         * Invitation fails the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Invitation) o);
        }

        private $serializer() {}

        /**
         * Slot n must hold the serializer for element n. Optional elements get nullable wrappers,
         * matching the nullable decode and encode calls for indexes 3, 7, 9 and 10.
         */
        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[11];
            StringSerializer string = StringSerializer.INSTANCE;
            serializers[0] = string;
            serializers[1] = string;
            serializers[2] = DoubleSerializer.INSTANCE;
            serializers[3] = BuiltinSerializers.getNullable(BooleanSerializer.INSTANCE);
            serializers[4] = ContentType.Companion;
            serializers[5] = string;
            serializers[6] = string;
            serializers[7] = BuiltinSerializers.getNullable(string);
            AccountProfileInfo.$serializer accountSerializer = AccountProfileInfo.$serializer.INSTANCE;
            serializers[8] = accountSerializer;
            serializers[9] = BuiltinSerializers.getNullable(accountSerializer);
            serializers[10] = BuiltinSerializers.getNullable(accountSerializer);
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Invitation has no type parameters, so the shared empty array is returned.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the same $serializer singleton on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
