/*
 * Holds an eight-element record: a String id, two double timestamps, two UserTrackingInfo values,
 * an optional Platform, an optional FieldOfWork and a nested UserStorage. It converts this record
 * to and from a kotlinx.serialization structure. $serializer.deserialize collects the elements
 * into locals plus a presence bitmask and passes them to the mask-taking constructor. That
 * constructor requires six of the eight elements and nulls the two optional ones when they are
 * absent. serialize always writes the six required elements, and writes the optional two only when
 * non-null or when the format asks for defaults. getId fulfils Identifiable by returning id.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.FieldOfWork;
import model.Identifiable;
import model.Platform;

import serialization.UnknownFieldException;

import serializers.DoubleSerializer;
import serializers.GeneratedSerializer;
import serializers.StringSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import builtins.BuiltinSerializers;

import plugin.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserDoc implements Identifiable {
    public static final Companion Companion = new Companion();
    /**
     * Element 0 (bit 1), required. This is the value getId returns, and hashCode dereferences it
     * without a null check.
     */
    public final String id;
    /**
     * Element 1 (bit 2), required. Because a double always has a value, only the mask bit can show
     * whether it was actually read.
     */
    public final double createdAt;
    public final UserTrackingInfo createdBy;
    /**
     * Element 3 (bit 8), optional. It is null when absent from the input.
     */
    public final Platform createdOnPlatform;
    public final double updatedAt;
    public final UserTrackingInfo updatedBy;
    /**
     * Element 6 (bit 64), optional. It is null when absent from the input.
     */
    public final FieldOfWork fieldOfWork;
    /**
     * Element 7 (bit 128), required. It is a nested structure decoded by UserStorage's own
     * serializer.
     */
    public final UserStorage storage;

    // Bits of i mark which properties were present in the decoded input.
    public UserDoc(int i, String id, double createdAt, UserTrackingInfo createdBy, Platform createdOnPlatform, double updatedAt, UserTrackingInfo updatedBy, FieldOfWork fieldOfWork, UserStorage storage) {
        // The required mask 183 is the sum 1 + 2 + 4 + 16 + 32 + 128 (id, createdAt, createdBy,
        // updatedAt, updatedBy, storage). It leaves out bits 8 and 64 for the two optional
        // elements. So mask 183 by itself passes, while 127 (storage missing) gives 127 & 183 = 55
        // and fails.
        if (183 != (i & 183)) {
            SerializationHelper.throwMissingFieldException(i, 183, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        // Bit 8 clear means createdOnPlatform was not read, so the field is forced to null.
        if ((i & 8) == 0) {
            this.createdOnPlatform = null;
        } else {
            this.createdOnPlatform = createdOnPlatform;
        }
        this.updatedAt = updatedAt;
        this.updatedBy = updatedBy;
        // Bit 64 clear means fieldOfWork was not read, so the field is forced to null.
        if ((i & 64) == 0) {
            this.fieldOfWork = null;
        } else {
            this.fieldOfWork = fieldOfWork;
        }
        this.storage = storage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserDoc)) {
            return false;
        }
        UserDoc userDoc = (UserDoc) obj;
        if (!u0_2.i(this.id, userDoc.id)) {
            return false;
        }
        // Double.compare is used instead of == so that NaN timestamps compare equal and 0.0
        // differs from -0.0.
        if (Double.compare(this.createdAt, userDoc.createdAt) != 0) {
            return false;
        }
        if (!u0_2.i(this.createdBy, userDoc.createdBy)) {
            return false;
        }
        if (!u0_2.i(this.createdOnPlatform, userDoc.createdOnPlatform)) {
            return false;
        }
        if (Double.compare(this.updatedAt, userDoc.updatedAt) != 0) {
            return false;
        }
        if (!u0_2.i(this.updatedBy, userDoc.updatedBy)) {
            return false;
        }
        if (!u0_2.i(this.fieldOfWork, userDoc.fieldOfWork)) {
            return false;
        }
        if (!u0_2.i(this.storage, userDoc.storage)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Folds all eight fields in declaration order, multiplying by 31 at each step. The two
        // timestamps are mixed in by a helper that receives the running hash and 31. Platform and
        // fieldOfWork contribute 0 when null.
        int idHash = this.id.hashCode() * 31;
        int createdAtHash = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, idHash, 31);
        int createdByHash = (this.createdBy.hashCode() + createdAtHash) * 31;
        Platform platform = this.createdOnPlatform;
        int platformHash = (createdByHash + (platform == null ? 0 : platform.hashCode())) * 31;
        int updatedAtHash = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.updatedAt, platformHash, 31);
        int updatedByHash = (this.updatedBy.hashCode() + updatedAtHash) * 31;
        FieldOfWork fieldOfWork = this.fieldOfWork;
        int fieldOfWorkHash = (updatedByHash + (fieldOfWork != null ? fieldOfWork.hashCode() : 0)) * 31;
        // Storage is added last without another multiplication. Like id, createdBy and updatedBy,
        // it is dereferenced without a null check.
        return this.storage.hashCode() + fieldOfWorkHash;
    }

    @Override
    public final String toString() {
        return "UserDoc(id=" + this.id + ", createdAt=" + this.createdAt + ", createdBy=" + this.createdBy + ", createdOnPlatform=" + this.createdOnPlatform + ", updatedAt=" + this.updatedAt + ", updatedBy=" + this.updatedBy + ", fieldOfWork=" + this.fieldOfWork + ", storage=" + this.storage + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Each element's position is both its index and its mask bit (index n is bit 2 to the
            // power n). Only createdOnPlatform and fieldOfWork are marked optional, which are the
            // same two bits left out of 183.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.UserDoc", instance, 8);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("createdAt", false);
            generatedDescriptor.addElement("createdBy", false);
            generatedDescriptor.addElement("createdOnPlatform", true);
            generatedDescriptor.addElement("updatedAt", false);
            generatedDescriptor.addElement("updatedBy", false);
            generatedDescriptor.addElement("fieldOfWork", true);
            generatedDescriptor.addElement("storage", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Entries follow the descriptor's index order. One DoubleSerializer serves both
            // timestamps at indices 1 and 4. Platform and FieldOfWork are wrapped as nullable
            // because their fields may be null.
            return new KSerializer[]{StringSerializer.INSTANCE, doubleSerializer, UserTrackingInfo.$serializer.INSTANCE, BuiltinSerializers.getNullable(Platform.Companion), doubleSerializer, UserTrackingInfo.$serializer.INSTANCE, BuiltinSerializers.getNullable(FieldOfWork.Companion), UserStorage.$serializer.INSTANCE};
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
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (UserDoc) obj);
        }

        @Override
        public UserDoc deserialize(Decoder decoder) {
            String id;
            double createdAt;
            double updatedAt;
            Object storage;
            Object fieldOfWork;
            UserTrackingInfo createdBy;
            UserTrackingInfo updatedBy;
            int mask;
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Object platform = null;
            // Sequential path: all eight elements arrive in index order, so each is read by its
            // fixed index and the mask becomes 255 (every bit set). The id and the timestamps use
            // the dedicated string and double element readers, and the results are copied into the
            // shared locals used after the branch.
            if (composite.decodeSequentially()) {
                String decodedId = composite.decodeStringElement(serialDescriptor, 0);
                double decodedCreatedAt = composite.decodeDoubleElement(serialDescriptor, 1);
                UserTrackingInfo.$serializer trackingSerializer = UserTrackingInfo.$serializer.INSTANCE;
                UserTrackingInfo decodedCreatedBy = (UserTrackingInfo) composite.decodeSerializableElement(serialDescriptor, 2, trackingSerializer, null);
                Platform decodedPlatform = (Platform) composite.decodeNullableSerializableElement(serialDescriptor, 3, Platform.Companion, null);
                double decodedUpdatedAt = composite.decodeDoubleElement(serialDescriptor, 4);
                UserTrackingInfo decodedUpdatedBy = (UserTrackingInfo) composite.decodeSerializableElement(serialDescriptor, 5, trackingSerializer, null);
                fieldOfWork = composite.decodeNullableSerializableElement(serialDescriptor, 6, FieldOfWork.Companion, null);
                UserStorage decodedStorage = (UserStorage) composite.decodeSerializableElement(serialDescriptor, 7, UserStorage.$serializer.INSTANCE, null);
                mask = 255;
                updatedAt = decodedUpdatedAt;
                createdAt = decodedCreatedAt;
                updatedBy = decodedUpdatedBy;
                storage = decodedStorage;
                id = decodedId;
                createdBy = decodedCreatedBy;
                platform = decodedPlatform;
            } else {
                // Index-driven path: null and 0.0 stand for "not yet seen". Because 0.0 is also a
                // valid timestamp, only the seen bits decide presence.
                boolean reading = true;
                int seen = 0;
                double createdAtValue = 0.0d;
                Object fieldOfWorkValue = null;
                UserTrackingInfo updatedByValue = null;
                String idValue = null;
                double updatedAtValue = 0.0d;
                UserTrackingInfo createdByValue = null;
                Object storageValue = null;
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    // An index of -1 ends the loop. Indices 0 to 7 each set bit 2 to the power
                    // index; for example, index 4 (updatedAt) sets 16. Any other index throws
                    // UnknownFieldException.
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            idValue = composite.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            createdAtValue = composite.decodeDoubleElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            // Object-valued elements pass their current local back as the previous
                            // value, so a repeated key is decoded with the earlier result
                            // available.
                            createdByValue = (UserTrackingInfo) composite.decodeSerializableElement(serialDescriptor, 2, UserTrackingInfo.$serializer.INSTANCE, createdByValue);
                            seen |= 4;
                            break;
                        case 3:
                            platform = composite.decodeNullableSerializableElement(serialDescriptor, 3, Platform.Companion, platform);
                            seen |= 8;
                            break;
                        case 4:
                            updatedAtValue = composite.decodeDoubleElement(serialDescriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            updatedByValue = (UserTrackingInfo) composite.decodeSerializableElement(serialDescriptor, 5, UserTrackingInfo.$serializer.INSTANCE, updatedByValue);
                            seen |= 32;
                            break;
                        case 6:
                            fieldOfWorkValue = composite.decodeNullableSerializableElement(serialDescriptor, 6, FieldOfWork.Companion, fieldOfWorkValue);
                            seen |= 64;
                            break;
                        case 7:
                            storageValue = composite.decodeSerializableElement(serialDescriptor, 7, UserStorage.$serializer.INSTANCE, storageValue);
                            seen |= 128;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                id = idValue;
                createdAt = createdAtValue;
                updatedAt = updatedAtValue;
                storage = storageValue;
                fieldOfWork = fieldOfWorkValue;
                createdBy = createdByValue;
                updatedBy = updatedByValue;
                mask = seen;
            }
            // The structure is closed before construction, and the constructor then rejects any
            // mask that is missing one of the six required bits.
            composite.endStructure(serialDescriptor);
            // Platform is the one local shared by both paths. It stays null when bit 8 was never
            // set, matching what the constructor stores.
            return new UserDoc(mask, id, createdAt, createdBy, (Platform) platform, updatedAt, updatedBy, (FieldOfWork) fieldOfWork, (UserStorage) storage);
        }

        public void serialize(Encoder encoder, UserDoc userDoc) {
            u0_2.o(encoder, "encoder");
            u0_2.o(userDoc, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            composite.encodeStringElement(0, userDoc.id, serialDescriptor);
            composite.encodeDoubleElement(serialDescriptor, 1, userDoc.createdAt);
            // One tracking serializer writes both createdBy at index 2 and updatedBy at index 5.
            UserTrackingInfo.$serializer trackingSerializer = UserTrackingInfo.$serializer.INSTANCE;
            composite.encodeSerializableElement(serialDescriptor, 2, trackingSerializer, userDoc.createdBy);
            // Optional elements are written only when non-null or when the format asks for
            // defaults. Omitting a null value leaves its bit clear on decode, and the constructor
            // then restores null.
            if (composite.shouldEncodeElementDefault(serialDescriptor) || userDoc.createdOnPlatform != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 3, Platform.Companion, userDoc.createdOnPlatform);
            }
            composite.encodeDoubleElement(serialDescriptor, 4, userDoc.updatedAt);
            composite.encodeSerializableElement(serialDescriptor, 5, trackingSerializer, userDoc.updatedBy);
            if (composite.shouldEncodeElementDefault(serialDescriptor) || userDoc.fieldOfWork != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 6, FieldOfWork.Companion, userDoc.fieldOfWork);
            }
            // Storage is always written because it is required, so a decode of this output always
            // sets bit 128.
            composite.encodeSerializableElement(serialDescriptor, 7, UserStorage.$serializer.INSTANCE, userDoc.storage);
            composite.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
