/*
 * Holds one encode job record and converts it to and from kotlinx.serialization structures through
 * the nested $serializer. Five elements (id, captureId, type, status, createdAt) are required and
 * seven (createdBy, startedAt, finishedAt, error, agent, attempt, parentJobId) are optional.
 * deserialize records each element it sees as a bit in an int mask and passes the mask to the
 * thirteen-argument constructor. That constructor throws when any of the low five bits is missing
 * and nulls each optional field whose bit is clear. serialize writes the required five
 * unconditionally and each optional one behind a condition that includes a null check, all in
 * descriptor index order.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.JobStatus;
import model.JobType;
import model.Identifiable;

import errors.UnknownFieldException;

import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import builtins.BuiltinSerializers;

import support.SerializationHelper;

public final class BasisEncodeJob implements Identifiable {
    public static final Companion Companion = new Companion();
    /**
     * Each optional field is a reference type, so an absent element can be held as null.
     */
    public final String agent;
    public final Double attempt;
    public final String captureId;
    public final UserTrackingInfo createdBy;
    /**
     * Primitive and required, so a record without createdAt is rejected rather than built with the
     * 0.0 placeholder.
     */
    public final double createdAt;
    public final String error;
    public final Double finishedAt;
    public final String id;
    public final String parentJobId;
    public final Double startedAt;
    public final JobStatus status;
    public final JobType type;

    /**
     * Singleton serializer whose descriptor fixes the twelve element indexes; the switch cases,
     * the encode calls and the constructor's bit n all assume this order, so reordering one
     * addElement call would shift every index and mask bit.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The count 12 must equal the number of addElement calls below and the length of the
            // array childSerializers returns.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.BasisEncodeJob", (GeneratedSerializer) $serializer, 12);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("captureId", false);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("status", false);
            serialDescriptor.addElement("createdAt", false);
            // From here on every element is flagged optional, matching bits 32 through 2048, the
            // ones outside the required mask 31.
            serialDescriptor.addElement("createdBy", true);
            serialDescriptor.addElement("startedAt", true);
            serialDescriptor.addElement("finishedAt", true);
            serialDescriptor.addElement("error", true);
            serialDescriptor.addElement("agent", true);
            serialDescriptor.addElement("attempt", true);
            serialDescriptor.addElement("parentJobId", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        /**
         * Returns serializers in index order. The seven optional elements are wrapped with
         * BuiltinSerializers.nullable. The required ones, including the JobType and JobStatus
         * companions at indexes 2 and 3, are not wrapped.
         */
        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, JobType.Companion, JobStatus.Companion, doubleSerializer, BuiltinSerializers.nullable(UserTrackingInfo.$serializer.INSTANCE), BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(stringSerializer)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * beginStructure opens the structure and endStructure closes it before the object is
         * built; every path in between either fills the locals and mask or throws.
         */
        @Override
        public BasisEncodeJob deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            boolean z = true;
            Double attempt = null;
            JobType type;
            String parentJobId;
            String agent;
            Double finishedAt;
            String error;
            double createdAt;
            String id;
            Double startedAt;
            UserTrackingInfo createdBy;
            JobStatus status;
            int i;
            String captureId;
            // Sequential mode reads all twelve elements in index order, so the mask is set to
            // 4095, which has bits 0 through 11 all set.
            if (compositeDecoder.decodeSequentially()) {
                id = compositeDecoder.decodeStringElement(descriptor, 0);
                captureId = compositeDecoder.decodeStringElement(descriptor, 1);
                type = (JobType) compositeDecoder.decodeSerializableElement(descriptor, 2, JobType.Companion, null);
                status = (JobStatus) compositeDecoder.decodeSerializableElement(descriptor, 3, JobStatus.Companion, null);
                createdAt = compositeDecoder.decodeDoubleElement(descriptor, 4);
                createdBy = (UserTrackingInfo) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, null);
                // One double and one string serializer instance are reused for the nullable
                // elements that share those types.
                DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
                startedAt = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, doubleSerializer, null);
                finishedAt = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, doubleSerializer, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                error = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, stringSerializer, null);
                agent = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, stringSerializer, null);
                attempt = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 10, doubleSerializer, null);
                parentJobId = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 11, stringSerializer, null);
                i = 4095;
            } else {
                // Elements never reported keep null or 0.0 with their bit clear; the 0.0 for
                // createdAt never reaches a built object, since a missing createdAt fails the
                // required check.
                i = 0;
                finishedAt = null;
                startedAt = null;
                createdBy = null;
                parentJobId = null;
                error = null;
                agent = null;
                type = null;
                id = null;
                captureId = null;
                status = null;
                createdAt = 0.0d;
                while (z) {
                    // Returns -1 when the structure is exhausted and ends the loop. Otherwise it
                    // returns the next element index, in any order and possibly the same index
                    // twice. A repeated index sets its bit again and overwrites the earlier value.
                    // Elements decoded through a serializer receive the earlier value as their
                    // previous value.
                    int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            z = false;
                            break;
                        case 0:
                            id = compositeDecoder.decodeStringElement(descriptor, 0);
                            i |= 1;
                            break;
                        case 1:
                            captureId = compositeDecoder.decodeStringElement(descriptor, 1);
                            i |= 2;
                            break;
                        case 2:
                            type = (JobType) compositeDecoder.decodeSerializableElement(descriptor, 2, JobType.Companion, type);
                            i |= 4;
                            break;
                        case 3:
                            status = (JobStatus) compositeDecoder.decodeSerializableElement(descriptor, 3, JobStatus.Companion, status);
                            i |= 8;
                            break;
                        case 4:
                            createdAt = compositeDecoder.decodeDoubleElement(descriptor, 4);
                            i |= 16;
                            break;
                        case 5:
                            createdBy = (UserTrackingInfo) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, createdBy);
                            i |= 32;
                            break;
                        case 6:
                            startedAt = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, startedAt);
                            i |= 64;
                            break;
                        case 7:
                            finishedAt = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, DoubleSerializer.INSTANCE, finishedAt);
                            i |= 128;
                            break;
                        case 8:
                            error = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, error);
                            i |= 256;
                            break;
                        case 9:
                            agent = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, agent);
                            i |= 512;
                            break;
                        case 10:
                            attempt = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, attempt);
                            i |= 1024;
                            break;
                        case 11:
                            parentJobId = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, parentJobId);
                            i |= 2048;
                            break;
                        default:
                            // An index outside 0 to 11 matches no field, so decoding stops with
                            // UnknownFieldException carrying that index.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // endStructure runs before construction, so the structure is already closed even when
            // the constructor then rejects the mask.
            compositeDecoder.endStructure(descriptor);
            // Example: a payload with the five required fields plus error gives i = 31 | 256 =
            // 287; 287 & 31 = 31 passes, error is kept and the other six optional fields become
            // null.
            return new BasisEncodeJob(i, id, captureId, type, status, createdAt, createdBy, startedAt, finishedAt, error, agent, attempt, parentJobId);
        }

        /**
         * Writes the twelve elements in descriptor index order between beginStructure and
         * endStructure; elements 0 to 4 are written unconditionally.
         */
        public void serialize(Encoder encoder, BasisEncodeJob basisEncodeJob) {
            u0_2.o(encoder, "encoder");
            u0_2.o(basisEncodeJob, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            beginStructure.C(0, basisEncodeJob.id, descriptor);
            beginStructure.C(1, basisEncodeJob.captureId, descriptor);
            beginStructure.encodeSerializableElement(descriptor, 2, JobType.Companion, basisEncodeJob.type);
            beginStructure.encodeSerializableElement(descriptor, 3, JobStatus.Companion, basisEncodeJob.status);
            beginStructure.encodeDoubleElement(descriptor, 4, basisEncodeJob.createdAt);
            // Optional fields are written when set or when the encoder asks for them
            if (beginStructure.F(descriptor) || basisEncodeJob.createdBy != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, basisEncodeJob.createdBy);
            }
            // Each remaining optional element follows the same guard pattern with its own index
            // and serializer, in index order up to parentJobId at 11.
            if (beginStructure.F(descriptor) || basisEncodeJob.startedAt != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, basisEncodeJob.startedAt);
            }
            if (beginStructure.F(descriptor) || basisEncodeJob.finishedAt != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 7, DoubleSerializer.INSTANCE, basisEncodeJob.finishedAt);
            }
            if (beginStructure.F(descriptor) || basisEncodeJob.error != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, basisEncodeJob.error);
            }
            if (beginStructure.F(descriptor) || basisEncodeJob.agent != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, basisEncodeJob.agent);
            }
            if (beginStructure.F(descriptor) || basisEncodeJob.attempt != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, basisEncodeJob.attempt);
            }
            if (beginStructure.F(descriptor) || basisEncodeJob.parentJobId != null) {
                beginStructure.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, basisEncodeJob.parentJobId);
            }
            beginStructure.endStructure(descriptor);
        }

        /**
         * Untyped bridge for the KSerializer interface; an argument that is not a BasisEncodeJob
         * fails the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (BasisEncodeJob) obj);
        }

        /**
         * BasisEncodeJob has no type parameters, so there are no serializers to report.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY;
        }
    }

    /**
     * Hands out the shared $serializer instance; callers cannot build another because the
     * $serializer constructor is private.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Constructor used by deserialize; bit n of i says whether descriptor element n was read, and
     * the remaining arguments come in descriptor order.
     */
    public BasisEncodeJob(int i, String str, String str2, JobType jobType, JobStatus jobStatus, double d, UserTrackingInfo userTrackingInfo, Double d2, Double d3, String str3, String str4, Double d4, String str5) {
        // Bits in i mark the decoded fields; the lowest five are required
        if (31 != (i & 31)) {
            SerializationHelper.throwMissingFieldException(i, 31, ai.misato.client.core.BasisEncodeJob.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = str;
        this.captureId = str2;
        this.type = jobType;
        this.status = jobStatus;
        this.createdAt = d;
        // For each optional field the argument is kept only when its bit is set; a clear bit
        // forces null even if a non-null value was passed, which holds for all seven checks down
        // to bit 2048.
        if ((i & 32) == 0) {
            this.createdBy = null;
        } else {
            this.createdBy = userTrackingInfo;
        }
        if ((i & 64) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = d2;
        }
        if ((i & 128) == 0) {
            this.finishedAt = null;
        } else {
            this.finishedAt = d3;
        }
        if ((i & 256) == 0) {
            this.error = null;
        } else {
            this.error = str3;
        }
        if ((i & 512) == 0) {
            this.agent = null;
        } else {
            this.agent = str4;
        }
        if ((i & 1024) == 0) {
            this.attempt = null;
        } else {
            this.attempt = d4;
        }
        if ((i & 2048) == 0) {
            this.parentJobId = null;
        } else {
            this.parentJobId = str5;
        }
    }

    /**
     * Compares all twelve fields. The primitive createdAt uses Double.compare, so NaN equals NaN
     * and 0.0 differs from -0.0, while the boxed optional doubles go through u0_2.i like the other
     * references.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasisEncodeJob)) {
            return false;
        }
        BasisEncodeJob basisEncodeJob = (BasisEncodeJob) obj;
        return u0_2.i(getId(), basisEncodeJob.getId()) && u0_2.i(this.captureId, basisEncodeJob.captureId) && u0_2.i(this.type, basisEncodeJob.type) && u0_2.i(this.status, basisEncodeJob.status) && Double.compare(this.createdAt, basisEncodeJob.createdAt) == 0 && u0_2.i(this.createdBy, basisEncodeJob.createdBy) && u0_2.i(this.startedAt, basisEncodeJob.startedAt) && u0_2.i(this.finishedAt, basisEncodeJob.finishedAt) && u0_2.i(this.error, basisEncodeJob.error) && u0_2.i(this.agent, basisEncodeJob.agent) && u0_2.i(this.attempt, basisEncodeJob.attempt) && u0_2.i(this.parentJobId, basisEncodeJob.parentJobId);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 at each step. id,
     * type and status are dereferenced directly, so they must be non-null here, while each of the
     * seven optional fields adds 0 when null.
     */
    @Override
    public final int hashCode() {
        int hashCode = getId().hashCode() * 31;
        int hashCode1 = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.captureId, hashCode, 31);
        int hashCode2 = (this.type.hashCode() + hashCode1) * 31;
        int hashCode3 = (this.status.hashCode() + hashCode2) * 31;
        int hashCode4 = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, hashCode3, 31);
        UserTrackingInfo userTrackingInfo = this.createdBy;
        int hashCode5 = (hashCode4 + (userTrackingInfo == null ? 0 : userTrackingInfo.hashCode())) * 31;
        Double d = this.startedAt;
        int hashCode6 = (hashCode5 + (d == null ? 0 : d.hashCode())) * 31;
        Double d3 = this.finishedAt;
        int hashCode7 = (hashCode6 + (d3 == null ? 0 : d3.hashCode())) * 31;
        String str = this.error;
        int hashCode8 = (hashCode7 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.agent;
        int hashCode9 = (hashCode8 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Double d4 = this.attempt;
        int hashCode10 = (hashCode9 + (d4 == null ? 0 : d4.hashCode())) * 31;
        String str3 = this.parentJobId;
        return hashCode10 + (str3 != null ? str3.hashCode() : 0);
    }

    /**
     * Lists all twelve fields in descriptor order, with an absent optional field printed as null.
     */
    @Override
    public final String toString() {
        return com.google.android.gms.internal.firebase_auth_api.a_2.m(new StringBuilder("BasisEncodeJob(id=").append(getId()).append(", captureId=").append(this.captureId).append(", type=").append(this.type).append(", status=").append(this.status).append(", createdAt=").append(this.createdAt).append(", createdBy=").append(this.createdBy).append(", startedAt=").append(this.startedAt).append(", finishedAt=").append(this.finishedAt).append(", error=").append(this.error).append(", agent=").append(this.agent).append(", attempt=").append(this.attempt).append(", parentJobId="), this.parentJobId, ")");
    }
}
