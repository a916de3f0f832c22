/*
 * Holds an immutable job record with five required fields: id, captureId, type, status and
 * createdAt. Twelve optional fields cover the creator, start and finish times, error, agent,
 * attempt, parent job id, image size, inference steps, a ratio, and two prompts. The record
 * converts to and from kotlinx.serialization formats. $serializer.deserialize reads the elements
 * either sequentially or by index and sets bit n of a seventeen-bit mask for each element n it
 * reads. The constructor requires bits 0 to 4 and stores null for any optional element whose bit
 * is clear. serialize writes the required elements every time and each optional element under its
 * own check, and Companion.serializer hands out the single $serializer instance.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import models.Identifiable;
import models.JobStatus;
import models.JobType;

import serialization.UnknownFieldException;

import builtins.BuiltinSerializers;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.StringSerializer;

import helpers.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * equals, hashCode and toString all walk the seventeen fields in the descriptor's element order,
 * which is not the order the fields are declared here.
 */
public final class PanoramaInpaintJob implements Identifiable {
    /**
     * Static holder through which callers reach the serializer without naming $serializer
     * directly.
     */
    public static final Companion Companion = new Companion();
    public final String agent;
    /**
     * Typed as a nullable Double, like the timestamps rather than the Integer settings, so its
     * decoded value is a double.
     */
    public final Double attempt;
    public final String captureId;
    /**
     * The only primitive field and required as element 4, so it can never be null; equals compares
     * it with Double.compare.
     */
    public final double createdAt;
    /**
     * Element 5, decoded through UserTrackingInfo's own serializer as a nested structure; null
     * when absent.
     */
    public final UserTrackingInfo createdBy;
    public final String error;
    public final Double finishedAt;
    public final String groundPrompt;
    /**
     * Returned by getId for Identifiable; element 0, required.
     */
    public final String id;
    /**
     * Elements 12 and 13 are the only Integer fields; each is null when absent from the input.
     */
    public final Integer inpaintImageSize;
    public final Integer numInferenceSteps;
    public final String parentJobId;
    public final String skyPrompt;
    public final Double startedAt;
    public final JobStatus status;
    /**
     * Element 14, a nullable Double; null when absent.
     */
    public final Double tomesdRatio;
    public final JobType type;

    // Bit n of seenFields is set when element n was present in the decoded input.
    public PanoramaInpaintJob(int seenFields, String id, String captureId, JobType type, JobStatus status, double createdAt, UserTrackingInfo createdBy, Double startedAt, Double finishedAt, String error, String agent, Double attempt, String parentJobId, Integer inpaintImageSize, Integer numInferenceSteps, Double tomesdRatio, String skyPrompt, String groundPrompt) {
        // Mask 31 is bits 0 to 4 (1+2+4+8+16): id, captureId, type, status and createdAt. Example:
        // input lacking createdAt gives at most 15 in those bits, and 15 & 31 = 15 ≠ 31, so
        // construction fails with a missing-field exception against this class's descriptor.
        if (31 != (seenFields & 31)) {
            SerializationHelper.throwMissingFieldException(seenFields, 31, $serializer.INSTANCE.getDescriptor());
            // If the helper ever returned, this throw would still stop construction, so no field
            // is assigned when a required element is missing.
            throw null;
        }
        this.id = id;
        this.captureId = captureId;
        this.type = type;
        this.status = status;
        this.createdAt = createdAt;
        // From bit 5 up, each optional field has its own power-of-two bit: 32 for createdBy
        // through 65536 (bit 16) for groundPrompt. A clear bit discards the argument and stores
        // null.
        if ((seenFields & 32) == 0) {
            this.createdBy = null;
        } else {
            this.createdBy = createdBy;
        }
        if ((seenFields & 64) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
        if ((seenFields & 128) == 0) {
            this.finishedAt = null;
        } else {
            this.finishedAt = finishedAt;
        }
        if ((seenFields & 256) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seenFields & 512) == 0) {
            this.agent = null;
        } else {
            this.agent = agent;
        }
        if ((seenFields & 1024) == 0) {
            this.attempt = null;
        } else {
            this.attempt = attempt;
        }
        if ((seenFields & 2048) == 0) {
            this.parentJobId = null;
        } else {
            this.parentJobId = parentJobId;
        }
        // Bits 12 and 13 guard the two Integer settings; when the bit is set, the boxed value is
        // stored as passed, including an explicit null.
        if ((seenFields & 4096) == 0) {
            this.inpaintImageSize = null;
        } else {
            this.inpaintImageSize = inpaintImageSize;
        }
        if ((seenFields & 8192) == 0) {
            this.numInferenceSteps = null;
        } else {
            this.numInferenceSteps = numInferenceSteps;
        }
        if ((seenFields & 16384) == 0) {
            this.tomesdRatio = null;
        } else {
            this.tomesdRatio = tomesdRatio;
        }
        if ((seenFields & 32768) == 0) {
            this.skyPrompt = null;
        } else {
            this.skyPrompt = skyPrompt;
        }
        if ((seenFields & 65536) == 0) {
            this.groundPrompt = null;
        } else {
            this.groundPrompt = groundPrompt;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanoramaInpaintJob)) {
            return false;
        }
        PanoramaInpaintJob panoramaInpaintJob = (PanoramaInpaintJob) obj;
        return u0_2.i(this.id, panoramaInpaintJob.id) && u0_2.i(this.captureId, panoramaInpaintJob.captureId) && u0_2.i(this.type, panoramaInpaintJob.type) && u0_2.i(this.status, panoramaInpaintJob.status) && Double.compare(this.createdAt, panoramaInpaintJob.createdAt) == 0 && u0_2.i(this.createdBy, panoramaInpaintJob.createdBy) && u0_2.i(this.startedAt, panoramaInpaintJob.startedAt) && u0_2.i(this.finishedAt, panoramaInpaintJob.finishedAt) && u0_2.i(this.error, panoramaInpaintJob.error) && u0_2.i(this.agent, panoramaInpaintJob.agent) && u0_2.i(this.attempt, panoramaInpaintJob.attempt) && u0_2.i(this.parentJobId, panoramaInpaintJob.parentJobId) && u0_2.i(this.inpaintImageSize, panoramaInpaintJob.inpaintImageSize) && u0_2.i(this.numInferenceSteps, panoramaInpaintJob.numInferenceSteps) && u0_2.i(this.tomesdRatio, panoramaInpaintJob.tomesdRatio) && u0_2.i(this.skyPrompt, panoramaInpaintJob.skyPrompt) && u0_2.i(this.groundPrompt, panoramaInpaintJob.groundPrompt);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.status.hashCode();
        int hash = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, (hashCode + (this.type.hashCode() + com.google.android.gms.internal.firebase_auth_api.a_2.f(this.captureId, this.id.hashCode() * 31, 31)) * 31) * 31, 31);
        UserTrackingInfo userTrackingInfo = this.createdBy;
        // For instance, if hash is 10 here and createdBy is null, hashCode2 is (10 + 0) * 31 =
        // 310; a null startedAt then gives (310 + 0) * 31 = 9610.
        int hashCode2 = (hash + (userTrackingInfo == null ? 0 : userTrackingInfo.hashCode())) * 31;
        Double startedAt = this.startedAt;
        int hashCode3 = (hashCode2 + (startedAt == null ? 0 : startedAt.hashCode())) * 31;
        Double finishedAt = this.finishedAt;
        int hashCode4 = (hashCode3 + (finishedAt == null ? 0 : finishedAt.hashCode())) * 31;
        String error = this.error;
        int hashCode5 = (hashCode4 + (error == null ? 0 : error.hashCode())) * 31;
        String agent = this.agent;
        int hashCode6 = (hashCode5 + (agent == null ? 0 : agent.hashCode())) * 31;
        Double attempt = this.attempt;
        int hashCode7 = (hashCode6 + (attempt == null ? 0 : attempt.hashCode())) * 31;
        String parentJobId = this.parentJobId;
        int hashCode8 = (hashCode7 + (parentJobId == null ? 0 : parentJobId.hashCode())) * 31;
        Integer inpaintImageSize = this.inpaintImageSize;
        int hashCode9 = (hashCode8 + (inpaintImageSize == null ? 0 : inpaintImageSize.hashCode())) * 31;
        Integer numInferenceSteps = this.numInferenceSteps;
        int hashCode10 = (hashCode9 + (numInferenceSteps == null ? 0 : numInferenceSteps.hashCode())) * 31;
        Double tomesdRatio = this.tomesdRatio;
        int hashCode11 = (hashCode10 + (tomesdRatio == null ? 0 : tomesdRatio.hashCode())) * 31;
        String skyPrompt = this.skyPrompt;
        int hashCode12 = (hashCode11 + (skyPrompt == null ? 0 : skyPrompt.hashCode())) * 31;
        String groundPrompt = this.groundPrompt;
        return hashCode12 + (groundPrompt != null ? groundPrompt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String captureId = this.captureId;
        JobType jobType = this.type;
        JobStatus jobStatus = this.status;
        double createdAt = this.createdAt;
        UserTrackingInfo userTrackingInfo = this.createdBy;
        Double startedAt = this.startedAt;
        Double finishedAt = this.finishedAt;
        String error = this.error;
        String agent = this.agent;
        Double attempt = this.attempt;
        String parentJobId = this.parentJobId;
        Integer inpaintImageSize = this.inpaintImageSize;
        Integer numInferenceSteps = this.numInferenceSteps;
        Double tomesdRatio = this.tomesdRatio;
        String skyPrompt = this.skyPrompt;
        String groundPrompt = this.groundPrompt;
        StringBuilder sb = new StringBuilder("PanoramaInpaintJob(id=");
        sb.append(id);
        sb.append(", captureId=");
        sb.append(captureId);
        sb.append(", type=");
        sb.append(jobType);
        sb.append(", status=");
        sb.append(jobStatus);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", createdBy=");
        sb.append(userTrackingInfo);
        sb.append(", startedAt=");
        sb.append(startedAt);
        sb.append(", finishedAt=");
        sb.append(finishedAt);
        sb.append(", error=");
        sb.append(error);
        sb.append(", agent=");
        sb.append(agent);
        sb.append(", attempt=");
        sb.append(attempt);
        sb.append(", parentJobId=");
        sb.append(parentJobId);
        sb.append(", inpaintImageSize=");
        sb.append(inpaintImageSize);
        sb.append(", numInferenceSteps=");
        sb.append(numInferenceSteps);
        sb.append(", tomesdRatio=");
        sb.append(tomesdRatio);
        sb.append(", skyPrompt=");
        sb.append(skyPrompt);
        sb.append(", groundPrompt=");
        return com.google.android.gms.internal.firebase_auth_api.a_2.m(sb, groundPrompt, ")");
    }

    /**
     * Singleton serializer. Element indices 0 to 16 in the descriptor must agree with the
     * childSerializers array, both decode paths, serialize and the constructor's bit positions, so
     * a field added or moved has to change in all of them together.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Seventeen elements: the first five are added as required and the other twelve as
            // optional, which matches the constructor's required mask of 31.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.PanoramaInpaintJob", INSTANCE, 17);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("captureId", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("status", false);
            pluginGeneratedSerialDescriptor.addElement("createdAt", false);
            pluginGeneratedSerialDescriptor.addElement("createdBy", true);
            pluginGeneratedSerialDescriptor.addElement("startedAt", true);
            pluginGeneratedSerialDescriptor.addElement("finishedAt", true);
            pluginGeneratedSerialDescriptor.addElement("error", true);
            pluginGeneratedSerialDescriptor.addElement("agent", true);
            pluginGeneratedSerialDescriptor.addElement("attempt", true);
            pluginGeneratedSerialDescriptor.addElement("parentJobId", true);
            pluginGeneratedSerialDescriptor.addElement("inpaintImageSize", true);
            pluginGeneratedSerialDescriptor.addElement("numInferenceSteps", true);
            pluginGeneratedSerialDescriptor.addElement("tomesdRatio", true);
            pluginGeneratedSerialDescriptor.addElement("skyPrompt", true);
            pluginGeneratedSerialDescriptor.addElement("groundPrompt", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, JobType.Companion, JobStatus.Companion, doubleSerializer, BuiltinSerializers.nullable(UserTrackingInfo.$serializer.INSTANCE), BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(intSerializer), BuiltinSerializers.nullable(intSerializer), BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
        }

        @Override
        public final PanoramaInpaintJob deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int seenFields;
            String id;
            String captureId;
            JobType jobType;
            JobStatus jobStatus;
            double createdAt;
            UserTrackingInfo userTrackingInfo;
            Double startedAt;
            Double finishedAt;
            String error;
            String agent;
            Double attempt;
            String parentJobId;
            Integer inpaintImageSize;
            Integer numInferenceSteps;
            Double tomesdRatio;
            String skyPrompt;
            String groundPrompt;
            // Sequential decoding reads all seventeen elements in index order without looking up
            // indices, so the mask is set to 131071, which is 2^17 − 1: every bit from 0 to 16.
            if (compositeDecoder.decodeSequentially()) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                captureId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                jobType = (JobType) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, JobType.Companion, null);
                jobStatus = (JobStatus) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, JobStatus.Companion, null);
                // createdAt is read with decodeDoubleElement, not a nullable serializer, because
                // the field is a primitive double.
                createdAt = compositeDecoder.decodeDoubleElement(serialDescriptor, 4);
                userTrackingInfo = (UserTrackingInfo) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, UserTrackingInfo.$serializer.INSTANCE, null);
                DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
                startedAt = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, doubleSerializer, null);
                finishedAt = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, doubleSerializer, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                error = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, null);
                agent = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, null);
                attempt = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, doubleSerializer, null);
                parentJobId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, null);
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                inpaintImageSize = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, intSerializer, null);
                numInferenceSteps = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, intSerializer, null);
                tomesdRatio = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, doubleSerializer, null);
                skyPrompt = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, stringSerializer, null);
                groundPrompt = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, stringSerializer, null);
                seenFields = 131071;
            } else {
                boolean decoding = true;
                // createdAt needs a starting value because it is primitive. This 0.0 is never kept
                // when the element is missing, because the constructor throws when bit 4 is clear.
                createdAt = 0.0d;
                seenFields = 0;
                id = null;
                captureId = null;
                jobType = null;
                jobStatus = null;
                userTrackingInfo = null;
                startedAt = null;
                finishedAt = null;
                error = null;
                agent = null;
                attempt = null;
                parentJobId = null;
                inpaintImageSize = null;
                numInferenceSteps = null;
                tomesdRatio = null;
                skyPrompt = null;
                groundPrompt = null;
                while (decoding) {
                    // -1 ends the loop. Any other value names whichever element comes next in the
                    // input, so elements may arrive in any order.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seenFields |= 1;
                            break;
                        case 1:
                            captureId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seenFields |= 2;
                            break;
                        case 2:
                            // The earlier value is passed in, so a repeated element is decoded
                            // against it and the last occurrence is the one kept; the bit is set
                            // either way.
                            jobType = (JobType) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, JobType.Companion, jobType);
                            seenFields |= 4;
                            break;
                        case 3:
                            jobStatus = (JobStatus) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, JobStatus.Companion, jobStatus);
                            seenFields |= 8;
                            break;
                        case 4:
                            createdAt = compositeDecoder.decodeDoubleElement(serialDescriptor, 4);
                            seenFields |= 16;
                            break;
                        case 5:
                            userTrackingInfo = (UserTrackingInfo) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, UserTrackingInfo.$serializer.INSTANCE, userTrackingInfo);
                            seenFields |= 32;
                            break;
                        case 6:
                            startedAt = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, startedAt);
                            seenFields |= 64;
                            break;
                        case 7:
                            finishedAt = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, finishedAt);
                            seenFields |= 128;
                            break;
                        case 8:
                            error = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, error);
                            seenFields |= 256;
                            break;
                        case 9:
                            agent = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, agent);
                            seenFields |= 512;
                            break;
                        case 10:
                            attempt = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, DoubleSerializer.INSTANCE, attempt);
                            seenFields |= 1024;
                            break;
                        case 11:
                            parentJobId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, parentJobId);
                            seenFields |= 2048;
                            break;
                        case 12:
                            inpaintImageSize = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, IntSerializer.INSTANCE, inpaintImageSize);
                            seenFields |= 4096;
                            break;
                        case 13:
                            numInferenceSteps = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, IntSerializer.INSTANCE, numInferenceSteps);
                            seenFields |= 8192;
                            break;
                        case 14:
                            tomesdRatio = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, DoubleSerializer.INSTANCE, tomesdRatio);
                            seenFields |= 16384;
                            break;
                        case 15:
                            skyPrompt = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, skyPrompt);
                            seenFields |= 32768;
                            break;
                        case 16:
                            groundPrompt = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, groundPrompt);
                            seenFields |= 65536;
                            break;
                        default:
                            // An index outside 0 to 16 stops decoding with UnknownFieldException
                            // before any object is built.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing required element is
            // reported only after the input has been read.
            compositeDecoder.endStructure(serialDescriptor);
            // Example: the five required elements plus startedAt and error give 31|64|256 = 351.
            // The check 351 & 31 = 31 passes, bits 64 and 256 keep startedAt and error, and the
            // other ten optional fields become null.
            return new PanoramaInpaintJob(seenFields, id, captureId, jobType, jobStatus, createdAt, userTrackingInfo, startedAt, finishedAt, error, agent, attempt, parentJobId, inpaintImageSize, numInferenceSteps, tomesdRatio, skyPrompt, groundPrompt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return SerializationHelper.EMPTY_SERIALIZERS;
        }

        /**
         * Writes elements in index order. id and captureId go to compositeEncoder.C with their
         * index and the descriptor; type and status go through JobType.Companion and
         * JobStatus.Companion; createdAt is written as a primitive double; then each of the twelve
         * optional fields follows behind its own check.
         */
        public final void serialize(Encoder encoder, PanoramaInpaintJob panoramaInpaintJob) {
            u0_2.o(encoder, "encoder");
            u0_2.o(panoramaInpaintJob, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.C(0, panoramaInpaintJob.id, serialDescriptor);
            compositeEncoder.C(1, panoramaInpaintJob.captureId, serialDescriptor);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, JobType.Companion, panoramaInpaintJob.type);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, JobStatus.Companion, panoramaInpaintJob.status);
            compositeEncoder.encodeDoubleElement(serialDescriptor, 4, panoramaInpaintJob.createdAt);
            // Optional elements are written when the format encodes defaults or the value is set.
            if (compositeEncoder.F(serialDescriptor) || panoramaInpaintJob.createdBy != null) {
                // An optional element skipped here decodes back as null, because its bit stays
                // clear and the constructor stores null, so leaving it out and writing an explicit
                // null give the same object.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, UserTrackingInfo.$serializer.INSTANCE, panoramaInpaintJob.createdBy);
            }
            if (compositeEncoder.F(serialDescriptor) || panoramaInpaintJob.startedAt != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, panoramaInpaintJob.startedAt);
            }
            if (compositeEncoder.F(serialDescriptor) || panoramaInpaintJob.finishedAt != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, panoramaInpaintJob.finishedAt);
            }
            if (compositeEncoder.F(serialDescriptor) || panoramaInpaintJob.error != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, panoramaInpaintJob.error);
            }
            if (compositeEncoder.F(serialDescriptor) || panoramaInpaintJob.agent != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, panoramaInpaintJob.agent);
            }
            if (compositeEncoder.F(serialDescriptor) || panoramaInpaintJob.attempt != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, DoubleSerializer.INSTANCE, panoramaInpaintJob.attempt);
            }
            if (compositeEncoder.F(serialDescriptor) || panoramaInpaintJob.parentJobId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, panoramaInpaintJob.parentJobId);
            }
            if (compositeEncoder.F(serialDescriptor) || panoramaInpaintJob.inpaintImageSize != null) {
                // Elements 12 and 13 are written with IntSerializer, matching the nullable int
                // slots in childSerializers and the Integer casts in deserialize.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, IntSerializer.INSTANCE, panoramaInpaintJob.inpaintImageSize);
            }
            if (compositeEncoder.F(serialDescriptor) || panoramaInpaintJob.numInferenceSteps != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, IntSerializer.INSTANCE, panoramaInpaintJob.numInferenceSteps);
            }
            if (compositeEncoder.F(serialDescriptor) || panoramaInpaintJob.tomesdRatio != null) {
                // Element 14 uses DoubleSerializer, matching the nullable double slot that
                // deserialize reads it from.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 14, DoubleSerializer.INSTANCE, panoramaInpaintJob.tomesdRatio);
            }
            if (compositeEncoder.F(serialDescriptor) || panoramaInpaintJob.skyPrompt != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, panoramaInpaintJob.skyPrompt);
            }
            if (compositeEncoder.F(serialDescriptor) || panoramaInpaintJob.groundPrompt != null) {
                // groundPrompt is the last element, so endStructure follows directly after it.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, panoramaInpaintJob.groundPrompt);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PanoramaInpaintJob) obj);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer serializer() {
            // Returns the same singleton on every call.
            return $serializer.INSTANCE;
        }
    }
}
