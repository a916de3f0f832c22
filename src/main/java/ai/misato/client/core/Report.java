/*
 * Holds one report record and converts it to and from a kotlinx.serialization structure of nine
 * elements. The nested $serializer builds a descriptor whose element indices 0 to 8 fix the order
 * used by childSerializers, deserialize and serialize, so all three must change together. Decoding
 * reads each element into a local variable and sets one bit per element in a mask. The mask and
 * the values then go to the constructor, which rejects any record that lacks a required element.
 * Only createdOnPlatform may be absent or null. The serial name "id" maps to the reportId field
 * throughout.
 */
package ai.misato.client.core;

import outlined.BuilderFinish;
import outlined.BuilderStart;

import hashing.StringHash;

import numbers.DoubleHash;

import model.Identifiable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serialization.Serializable;
import serialization.UnknownFieldException;

import builtins.NullableSerializers;

import descriptors.SerialHelpers;

import encoding.StructureDecoder;
import encoding.StructureEncoder;

import generated.DoubleSerializer;
import generated.GeneratedDescriptor;
import generated.GeneratedSerializer;
import generated.StringSerializer;

import intrinsics.Intrinsics;

import support.SerializerArrays;

@Serializable
public final class Report implements Identifiable {
    public static final Companion Companion = new Companion();
    public final String capture;
    public final double createdAt;
    public final UserTrackingInfo createdBy;
    public final DevicePlatform createdOnPlatform;
    public final PublicProfileInfo account;
    public final String reportId;
    public final String reason;
    public final double updatedAt;
    public final UserTrackingInfo updatedBy;

    public static final class Companion {
        /**
         * Returns the single $serializer instance, so top-level use and nested references to
         * Report share one descriptor and one decode path.
         */
        public final KSerializer<Report> serializer() {
            return Report.$serializer.INSTANCE;
        }
    }

    /**
     * The Identifiable id is reportId, which is the value serialized under the name "id".
     */
    @Override
    public final String getId() {
        return this.reportId;
    }

    /**
     * Compares every field, starting with reportId. The two timestamps use Double.compare, so NaN
     * equals NaN and 0.0 differs from -0.0, unlike a plain == test.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Report)) {
            return false;
        }
        Report report = (Report) other;
        if (!Intrinsics.areEqual(this.reportId, report.reportId)) {
            return false;
        }
        if (Double.compare(this.createdAt, report.createdAt) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdBy, report.createdBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdOnPlatform, report.createdOnPlatform)) {
            return false;
        }
        if (Double.compare(this.updatedAt, report.updatedAt) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedBy, report.updatedBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.account, report.account)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capture, report.capture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, report.reason)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 between steps. The
     * doubles and capture go through the DoubleHash and StringHash helpers together with the
     * running result, and a null createdOnPlatform adds 0. reportId, createdBy, updatedBy, account
     * and reason are dereferenced without a null check.
     */
    public int hashCode() {
        int result = this.reportId.hashCode() * 31;
        result = (this.createdBy.hashCode() + DoubleHash.combine(this.createdAt, result, 31)) * 31;
        DevicePlatform devicePlatform = this.createdOnPlatform;
        result = (result + (devicePlatform == null ? 0 : devicePlatform.hashCode())) * 31;
        result = (this.updatedBy.hashCode() + DoubleHash.combine(this.updatedAt, result, 31)) * 31;
        result = (this.account.hashCode() + result) * 31;
        return this.reason.hashCode() + StringHash.combine(this.capture, result, 31);
    }

    /**
     * Prints reportId under the label id, matching its serial name, then the other fields in
     * descriptor order, ending with reason and a closing parenthesis.
     */
    public String toString() {
        StringBuilder builder = BuilderStart.start("Report(id=");
        builder.append(this.reportId);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", createdBy=");
        builder.append(this.createdBy);
        builder.append(", createdOnPlatform=");
        builder.append(this.createdOnPlatform);
        builder.append(", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(", updatedBy=");
        builder.append(this.updatedBy);
        builder.append(", account=");
        builder.append(this.account);
        builder.append(", capture=");
        builder.append(this.capture);
        builder.append(", reason=");
        return BuilderFinish.appendLast(builder, this.reason, ')');
    }

    /**
     * INSTANCE is the only instance because the constructor is private, and the shared descriptor
     * is built once when the class initializes.
     */
    public static final class $serializer implements GeneratedSerializer<Report> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        private $serializer() {
        }

        /**
         * Report has no type parameters, so the array of their serializers is empty.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerArrays.EMPTY;
        }

        static {
            // Declares nine elements in index order, and the boolean marks an element as optional.
            // Only createdOnPlatform, at index 3, is optional. Index 0 is named "id", not
            // reportId, and that name is what appears in encoded data.
            GeneratedDescriptor classDescriptor = new GeneratedDescriptor("ai.misato.client.core.Report", INSTANCE, 9);
            classDescriptor.addElement("id", false);
            classDescriptor.addElement("createdAt", false);
            classDescriptor.addElement("createdBy", false);
            classDescriptor.addElement("createdOnPlatform", true);
            classDescriptor.addElement("updatedAt", false);
            classDescriptor.addElement("updatedBy", false);
            classDescriptor.addElement("account", false);
            classDescriptor.addElement("capture", false);
            classDescriptor.addElement("reason", false);
            descriptor = classDescriptor;
        }

        /**
         * Returns one serializer per element, in the same index order as the descriptor. Index 3
         * is wrapped as nullable because the platform may be null.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, UserTrackingInfo.$serializer.INSTANCE, NullableSerializers.nullable(DevicePlatform.Companion), DoubleSerializer.INSTANCE, UserTrackingInfo.$serializer.INSTANCE, PublicProfileInfo.$serializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads the elements sequentially when the decoder reports that they come in order.
         * Otherwise it loops over decodeElementIndex until -1. Both paths fill locals and a seen
         * mask. endStructure runs before the constructor, so the input object is fully consumed
         * before the mask is checked.
         */
        @Override
        public Report deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            StructureDecoder input = decoder.beginStructure(descriptor);
            boolean sequential = input.decodeSequentially();
            Object createdBy = null;
            DevicePlatform devicePlatform = null;
            Object updatedBy = null;
            Object account = null;
            String id = null;
            String reason = null;
            double createdAt = 0.0d;
            double updatedAt = 0.0d;
            String capture = null;
            // Bit i is set once element i has been read. For example, reading only id, createdAt
            // and reason gives 1 + 2 + 256 = 259.
            int seenMask = 0;
            if (sequential) {
                // Elements arrive in declaration order, all of them present
                id = input.decodeStringElement(descriptor, 0);
                createdAt = input.decodeDoubleElement(descriptor, 1);
                createdBy = input.decodeSerializableElement(descriptor, 2, UserTrackingInfo.$serializer.INSTANCE, null);
                devicePlatform = (DevicePlatform) input.decodeNullableSerializableElement(descriptor, 3, DevicePlatform.Companion, null);
                updatedAt = input.decodeDoubleElement(descriptor, 4);
                updatedBy = input.decodeSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, null);
                account = input.decodeSerializableElement(descriptor, 6, PublicProfileInfo.$serializer.INSTANCE, null);
                capture = input.decodeStringElement(descriptor, 7);
                reason = input.decodeStringElement(descriptor, 8);
                // 511 sets all nine bits, 0 through 8, because the sequential path reads every
                // element.
                seenMask = 511;
            } else {
                boolean reading = true;
                while (reading) {
                    // -1 means there are no more elements. Indices may arrive in any order and may
                    // repeat; a repeated string or double simply overwrites the earlier value.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = input.decodeStringElement(descriptor, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            createdAt = input.decodeDoubleElement(descriptor, 1);
                            seenMask |= 2;
                            break;
                        case 2:
                            // The value decoded so far for this key is passed back as the previous
                            // value, so a repeated object element is handed the earlier result.
                            createdBy = input.decodeSerializableElement(descriptor, 2, UserTrackingInfo.$serializer.INSTANCE, createdBy);
                            seenMask |= 4;
                            break;
                        case 3:
                            devicePlatform = (DevicePlatform) input.decodeNullableSerializableElement(descriptor, 3, DevicePlatform.Companion, devicePlatform);
                            seenMask |= 8;
                            break;
                        case 4:
                            updatedAt = input.decodeDoubleElement(descriptor, 4);
                            seenMask |= 16;
                            break;
                        case 5:
                            updatedBy = input.decodeSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, updatedBy);
                            seenMask |= 32;
                            break;
                        case 6:
                            account = input.decodeSerializableElement(descriptor, 6, PublicProfileInfo.$serializer.INSTANCE, account);
                            seenMask |= 64;
                            break;
                        case 7:
                            capture = input.decodeStringElement(descriptor, 7);
                            seenMask |= 128;
                            break;
                        case 8:
                            reason = input.decodeStringElement(descriptor, 8);
                            seenMask |= 256;
                            break;
                        default:
                            // Any index other than -1 to 8 ends decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            return new Report(seenMask, id, createdAt, (UserTrackingInfo) createdBy, devicePlatform, updatedAt, (UserTrackingInfo) updatedBy, (PublicProfileInfo) account, capture, reason);
        }

        /**
         * Writes the elements in index order 0 to 8, using the same serializers as
         * childSerializers. Only the platform element can be skipped, so output from this method
         * always carries every element the constructor requires.
         */
        @Override
        public void serialize(Encoder encoder, Report value) {
            SerialDescriptor descriptor = getDescriptor();
            StructureEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(0, value.reportId, descriptor);
            output.encodeDoubleElement(descriptor, 1, value.createdAt);
            output.encodeSerializableElement(descriptor, 2, UserTrackingInfo.$serializer.INSTANCE, value.createdBy);
            // The optional platform is written only when set or when defaults are encoded
            if (output.shouldEncodeDefaults(descriptor) || value.createdOnPlatform != null) {
                output.encodeNullableSerializableElement(descriptor, 3, DevicePlatform.Companion, value.createdOnPlatform);
            }
            output.encodeDoubleElement(descriptor, 4, value.updatedAt);
            output.encodeSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, value.updatedBy);
            output.encodeSerializableElement(descriptor, 6, PublicProfileInfo.$serializer.INSTANCE, value.account);
            output.encodeStringElement(7, value.capture, descriptor);
            output.encodeStringElement(8, value.reason, descriptor);
            output.endStructure(descriptor);
        }
    }

    /**
     * Takes the seen mask from deserialize plus the decoded values. 503 is all nine bits minus bit
     * 3, which is 8. For example, a record without capture gives mask 383, and 383 & 503 = 375,
     * which is not 503. The constructor then passes the mask, 503 and the descriptor to
     * throwMissingFieldException.
     */
    public Report(int seenMask, String id, double createdAt, UserTrackingInfo createdBy, DevicePlatform devicePlatform, double updatedAt, UserTrackingInfo updatedBy, PublicProfileInfo account, String capture, String reason) {
        // Every element except createdOnPlatform (bit 3) is required
        if (503 != (seenMask & 503)) {
            SerialHelpers.throwMissingFieldException(seenMask, 503, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.reportId = id;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        // Without bit 3 the platform becomes null even if a value was passed, so only a platform
        // that was actually decoded is kept.
        if ((seenMask & 8) == 0) {
            this.createdOnPlatform = null;
        } else {
            this.createdOnPlatform = devicePlatform;
        }
        this.updatedAt = updatedAt;
        this.updatedBy = updatedBy;
        this.account = account;
        this.capture = capture;
        this.reason = reason;
    }
}
