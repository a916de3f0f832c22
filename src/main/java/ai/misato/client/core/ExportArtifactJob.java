/*
 * Represents one export job record with fourteen elements: identity, job type and status,
 * timestamps, the optional creator, error and agent details, attempt, parent job, artifact format
 * and output location. The nested $serializer shares one descriptor whose indices 0 to 13 are used
 * by childSerializers, serialize and deserialize alike. Enum-like and nested values go through the
 * JobType, JobStatus and ArtifactFormat Companion objects and through
 * UserTrackingInfo.$serializer. Decoding records each element it reads as one bit of a mask. The
 * constructor demands the bits of elements 0 to 4 and 12 and nulls out every absent optional
 * element. getId exposes id to satisfy Identifiable, and equals, hashCode and toString cover all
 * fourteen fields.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.JobType;
import model.ArtifactFormat;
import model.JobStatus;
import model.Identifiable;

import serialerrors.UnknownFieldException;

import io.GeneratedSerializer;
import io.DoubleSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serialbuiltins.SerializerUtils;
import serialencoding.StructureDecoder;
import serialencoding.StructureEncoder;
import serialplugin.PluginHelpers;

/**
 * Built through the bitmask constructor; the instance is immutable once constructed.
 */
public final class ExportArtifactJob implements Identifiable {

    public static final Companion Companion = new Companion();
    /**
     * Required element 0; getId returns it.
     */
    public final java.lang.String id;
    public final java.lang.String captureId;
    /**
     * Required elements 2 and 3 are read and written through the Companion of their own types.
     */
    public final JobType type;
    public final JobStatus status;
    /**
     * Required element 4, kept as a primitive double.
     */
    public final double createdAt;
    /**
     * Optional nested record at element 5; it is null when absent from the input.
     */
    public final UserTrackingInfo createdBy;
    public final java.lang.Double startedAt;
    public final java.lang.Double finishedAt;
    public final java.lang.String error;
    public final java.lang.String agent;
    /**
     * attempt is held as a nullable Double, not as an integer count.
     */
    public final java.lang.Double attempt;
    public final java.lang.String parentJobId;
    /**
     * Required element 12 sits between optional elements, so required and optional elements are
     * not grouped by index.
     */
    public final ArtifactFormat format;
    public final java.lang.String outputUrl;

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final ExportArtifactJob.$serializer INSTANCE = new ai.misato.client.core.ExportArtifactJob.$serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 14 must equal the number of addElement calls, because index 13 is the last
            // valid one.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.ExportArtifactJob", $serializer.INSTANCE, 14);
            // The elements marked false are 0 to 4 and 12, which gives the required mask
            // 1+2+4+8+16+4096 = 4127.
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
            // format is the only required element after index 4; its bit is 4096.
            pluginGeneratedSerialDescriptor.addElement("format", false);
            pluginGeneratedSerialDescriptor.addElement("outputUrl", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // The entries must follow descriptor index order; each optional element is wrapped as
            // nullable, while the required type, status and format use their Companion serializers
            // unwrapped.
            return new KSerializer[]{stringSerializer, stringSerializer, JobType.Companion, JobStatus.Companion, doubleSerializer, SerializerUtils.nullable(UserTrackingInfo.$serializer.INSTANCE), SerializerUtils.nullable(doubleSerializer), SerializerUtils.nullable(doubleSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(doubleSerializer), SerializerUtils.nullable(stringSerializer), ArtifactFormat.Companion, SerializerUtils.nullable(stringSerializer)};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, ai.misato.client.core.ExportArtifactJob exportArtifactJob) {
            u0_2.o(encoder, "encoder");
            u0_2.o(exportArtifactJob, "value");
            SerialDescriptor descriptor = getDescriptor();
            StructureEncoder composite = encoder.beginStructure(descriptor);
            // This encoder takes the descriptor first and the index second, like the other element
            // calls in this method.
            composite.encodeStringElement(descriptor, 0, exportArtifactJob.id);
            // Required elements are written unconditionally, in index order.
            composite.encodeStringElement(descriptor, 1, exportArtifactJob.captureId);
            // JobType.Companion must also be the serializer used when decoding index 2, or written
            // and read values would not match.
            composite.encodeSerializableElement(descriptor, 2, JobType.Companion, exportArtifactJob.type);
            composite.encodeSerializableElement(descriptor, 3, JobStatus.Companion, exportArtifactJob.status);
            composite.encodeDoubleElement(descriptor, 4, exportArtifactJob.createdAt);
            // An optional element is written only when it is non-null or the encoder asks for
            // defaults. A null createdBy is therefore omitted, its bit stays clear on reading, and
            // the constructor sets null.
            if (composite.shouldEncodeElementDefault(descriptor) || exportArtifactJob.createdBy != null) {
                composite.encodeNullableSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, exportArtifactJob.createdBy);
            }
            if (composite.shouldEncodeElementDefault(descriptor) || exportArtifactJob.startedAt != null) {
                composite.encodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, exportArtifactJob.startedAt);
            }
            if (composite.shouldEncodeElementDefault(descriptor) || exportArtifactJob.finishedAt != null) {
                composite.encodeNullableSerializableElement(descriptor, 7, DoubleSerializer.INSTANCE, exportArtifactJob.finishedAt);
            }
            if (composite.shouldEncodeElementDefault(descriptor) || exportArtifactJob.error != null) {
                composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, exportArtifactJob.error);
            }
            if (composite.shouldEncodeElementDefault(descriptor) || exportArtifactJob.agent != null) {
                composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, exportArtifactJob.agent);
            }
            // attempt goes through DoubleSerializer, matching its nullable Double field.
            if (composite.shouldEncodeElementDefault(descriptor) || exportArtifactJob.attempt != null) {
                composite.encodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, exportArtifactJob.attempt);
            }
            if (composite.shouldEncodeElementDefault(descriptor) || exportArtifactJob.parentJobId != null) {
                composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, exportArtifactJob.parentJobId);
            }
            // format is written with no null check, even though it sits among optional elements,
            // because it is required on input.
            composite.encodeSerializableElement(descriptor, 12, ArtifactFormat.Companion, exportArtifactJob.format);
            if (composite.shouldEncodeElementDefault(descriptor) || exportArtifactJob.outputUrl != null) {
                composite.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, exportArtifactJob.outputUrl);
            }
            // The structure closes only after all fourteen indices have been considered.
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, java.lang.Object value) {
            // Untyped bridge that casts and delegates; an object of another class fails the cast.
            serialize(encoder, (ExportArtifactJob) value);
        }

        @Override
        public ExportArtifactJob deserialize(Decoder decoder) {
            java.lang.String id;
            java.lang.String captureId;
            JobType type;
            JobStatus status;
            double createdAt;
            UserTrackingInfo createdBy;
            java.lang.Double startedAt;
            java.lang.Double finishedAt;
            java.lang.String error;
            java.lang.String agent;
            java.lang.Double attempt;
            java.lang.String parentJobId;
            ArtifactFormat format;
            java.lang.String outputUrl;
            int seen;
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            StructureDecoder composite = decoder.beginStructure(descriptor);
            // In sequential mode every element arrives in index order and is read exactly once.
            // seen = 16383, which is 2^14 - 1, sets bits 0 to 13 so the constructor sees all
            // fourteen elements as present.
            if (composite.decodeSequentially()) {
                id = composite.decodeStringElement(descriptor, 0);
                captureId = composite.decodeStringElement(descriptor, 1);
                // There is no earlier value in this mode, so null is passed as the previous value.
                type = (JobType) composite.decodeSerializableElement(descriptor, 2, JobType.Companion, (java.lang.Object) null);
                status = (JobStatus) composite.decodeSerializableElement(descriptor, 3, JobStatus.Companion, (java.lang.Object) null);
                createdAt = composite.decodeDoubleElement(descriptor, 4);
                createdBy = (UserTrackingInfo) composite.decodeNullableSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, (java.lang.Object) null);
                // One serializer instance is reused for each Double element and one for each
                // String element.
                DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
                startedAt = (java.lang.Double) composite.decodeNullableSerializableElement(descriptor, 6, doubleSerializer, (java.lang.Object) null);
                finishedAt = (java.lang.Double) composite.decodeNullableSerializableElement(descriptor, 7, doubleSerializer, (java.lang.Object) null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                error = (java.lang.String) composite.decodeNullableSerializableElement(descriptor, 8, stringSerializer, (java.lang.Object) null);
                agent = (java.lang.String) composite.decodeNullableSerializableElement(descriptor, 9, stringSerializer, (java.lang.Object) null);
                attempt = (java.lang.Double) composite.decodeNullableSerializableElement(descriptor, 10, doubleSerializer, (java.lang.Object) null);
                parentJobId = (java.lang.String) composite.decodeNullableSerializableElement(descriptor, 11, stringSerializer, (java.lang.Object) null);
                format = (ArtifactFormat) composite.decodeSerializableElement(descriptor, 12, ArtifactFormat.Companion, (java.lang.Object) null);
                outputUrl = (java.lang.String) composite.decodeNullableSerializableElement(descriptor, 13, stringSerializer, (java.lang.Object) null);
                seen = 16383;
            } else {
                // Every reference starts as null. A required one that never arrives keeps its bit
                // clear and the constructor fails, so these nulls cannot leak into a valid
                // instance.
                id = null;
                captureId = null;
                type = null;
                status = null;
                createdBy = null;
                startedAt = null;
                finishedAt = null;
                error = null;
                agent = null;
                attempt = null;
                parentJobId = null;
                format = null;
                outputUrl = null;
                // The primitive createdAt needs a placeholder; it is guarded by bit 16 in the same
                // way.
                createdAt = 0.0d;
                seen = 0;
                boolean decoding = true;
                while (decoding) {
                    // The decoder reports which element comes next, in any order, and -1 signals
                    // the end of the structure.
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            id = composite.decodeStringElement(descriptor, 0);
                            // Each element sets bit 1 << index. For example, index 12 sets 4096
                            // and index 13 sets 8192; repeating an element leaves the mask
                            // unchanged.
                            seen |= 1;
                            break;
                        case 1:
                            captureId = composite.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            // The value already decoded is passed back in, so a repeated type key
                            // is decoded against it.
                            type = (JobType) composite.decodeSerializableElement(descriptor, 2, JobType.Companion, type);
                            seen |= 4;
                            break;
                        case 3:
                            status = (JobStatus) composite.decodeSerializableElement(descriptor, 3, JobStatus.Companion, status);
                            seen |= 8;
                            break;
                        case 4:
                            createdAt = composite.decodeDoubleElement(descriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            // Nested records are decoded by UserTrackingInfo.$serializer, which
                            // has to match the one used in serialize.
                            createdBy = (UserTrackingInfo) composite.decodeNullableSerializableElement(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, createdBy);
                            seen |= 32;
                            break;
                        case 6:
                            startedAt = (java.lang.Double) composite.decodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, startedAt);
                            seen |= 64;
                            break;
                        case 7:
                            finishedAt = (java.lang.Double) composite.decodeNullableSerializableElement(descriptor, 7, DoubleSerializer.INSTANCE, finishedAt);
                            seen |= 128;
                            break;
                        case 8:
                            error = (java.lang.String) composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, error);
                            seen |= 256;
                            break;
                        case 9:
                            agent = (java.lang.String) composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, agent);
                            seen |= 512;
                            break;
                        case 10:
                            attempt = (java.lang.Double) composite.decodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, attempt);
                            seen |= 1024;
                            break;
                        case 11:
                            parentJobId = (java.lang.String) composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, parentJobId);
                            seen |= 2048;
                            break;
                        case 12:
                            format = (ArtifactFormat) composite.decodeSerializableElement(descriptor, 12, ArtifactFormat.Companion, format);
                            seen |= 4096;
                            break;
                        case 13:
                            outputUrl = (java.lang.String) composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, outputUrl);
                            seen |= 8192;
                            break;
                        // Any index outside 0 to 13 aborts decoding.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure is called only after the loop ends or sequential reading completes.
            composite.endStructure(descriptor);
            // The constructor performs the presence validation; deserialize itself checks nothing.
            return new ExportArtifactJob(seen, id, captureId, type, status, createdAt, createdBy, startedAt, finishedAt, error, agent, attempt, parentJobId, format, outputUrl);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return ai.misato.client.core.ExportArtifactJob.$serializer.INSTANCE;
        }
    }

    /**
     * Example: input lacking format yields seen = 31, and 31 & 4127 = 31, not 4127, so a
     * missing-field error is raised. Input with only the six required elements yields seen = 4127
     * and all eight optional fields become null.
     */
    public ExportArtifactJob(int seen, java.lang.String id, java.lang.String captureId, JobType type, JobStatus status, double createdAt, UserTrackingInfo createdBy, java.lang.Double startedAt, java.lang.Double finishedAt, java.lang.String error, java.lang.String agent, java.lang.Double attempt, java.lang.String parentJobId, ArtifactFormat format, java.lang.String outputUrl) {
        // Each bit of seen marks a field present in the input; fields 0-4 and 12 are required
        if (4127 != (seen & 4127)) {
            PluginHelpers.throwMissingFieldException(seen, 4127, ai.misato.client.core.ExportArtifactJob.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Required fields are assigned directly without a bit test, because passing the mask check
        // guarantees their bits are set.
        this.id = id;
        this.captureId = captureId;
        this.type = type;
        this.status = status;
        this.createdAt = createdAt;
        // Bit 32 is index 5. When it is clear, createdBy becomes null whatever the caller passed.
        if ((seen & 32) == 0) {
            this.createdBy = null;
        } else {
            this.createdBy = createdBy;
        }
        if ((seen & 64) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
        if ((seen & 128) == 0) {
            this.finishedAt = null;
        } else {
            this.finishedAt = finishedAt;
        }
        if ((seen & 256) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seen & 512) == 0) {
            this.agent = null;
        } else {
            this.agent = agent;
        }
        // Bit 1024 is index 10, attempt.
        if ((seen & 1024) == 0) {
            this.attempt = null;
        } else {
            this.attempt = attempt;
        }
        if ((seen & 2048) == 0) {
            this.parentJobId = null;
        } else {
            this.parentJobId = parentJobId;
        }
        // format is required, so it is assigned directly like the first five fields.
        this.format = format;
        // Bit 8192 is index 13, the last element.
        if ((seen & 8192) == 0) {
            this.outputUrl = null;
        } else {
            this.outputUrl = outputUrl;
        }
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportArtifactJob)) {
            return false;
        }
        ExportArtifactJob exportArtifactJob = (ExportArtifactJob) obj;
        // Comparison short-circuits at the first differing field, in declaration order. createdAt,
        // the only primitive, uses Double.compare, under which NaN equals NaN and 0.0 differs from
        // -0.0.
        return u0_2.i(this.id, exportArtifactJob.id) && u0_2.i(this.captureId, exportArtifactJob.captureId) && u0_2.i(this.type, exportArtifactJob.type) && u0_2.i(this.status, exportArtifactJob.status) && Double.compare(this.createdAt, exportArtifactJob.createdAt) == 0 && u0_2.i(this.createdBy, exportArtifactJob.createdBy) && u0_2.i(this.startedAt, exportArtifactJob.startedAt) && u0_2.i(this.finishedAt, exportArtifactJob.finishedAt) && u0_2.i(this.error, exportArtifactJob.error) && u0_2.i(this.agent, exportArtifactJob.agent) && u0_2.i(this.attempt, exportArtifactJob.attempt) && u0_2.i(this.parentJobId, exportArtifactJob.parentJobId) && u0_2.i(this.format, exportArtifactJob.format) && u0_2.i(this.outputUrl, exportArtifactJob.outputUrl);
    }

    @Override
    public final java.lang.String getId() {
        // Satisfies Identifiable by returning the decoded element 0 unchanged.
        return this.id;
    }

    @Override
    public final int hashCode() {
        // id, type and status are dereferenced directly, so hashCode relies on those required
        // fields being non-null.
        int afterCreatedAt = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, (this.status.hashCode() + ((this.type.hashCode() + com.google.android.gms.internal.firebase_auth_api.a_2.f(this.captureId, this.id.hashCode() * 31, 31)) * 31)) * 31, 31);
        int outputUrlHash = 0;
        UserTrackingInfo createdBy = this.createdBy;
        // Each optional field contributes 0 when null, and the running total is then multiplied by
        // 31 before the next field is added.
        int afterCreatedBy = (afterCreatedAt + (createdBy == null ? 0 : createdBy.hashCode())) * 31;
        java.lang.Double startedAt = this.startedAt;
        int afterStartedAt = (afterCreatedBy + (startedAt == null ? 0 : startedAt.hashCode())) * 31;
        java.lang.Double finishedAt = this.finishedAt;
        int afterFinishedAt = (afterStartedAt + (finishedAt == null ? 0 : finishedAt.hashCode())) * 31;
        java.lang.String error = this.error;
        int afterError = (afterFinishedAt + (error == null ? 0 : error.hashCode())) * 31;
        java.lang.String agent = this.agent;
        int afterAgent = (afterError + (agent == null ? 0 : agent.hashCode())) * 31;
        java.lang.Double attempt = this.attempt;
        int afterAttempt = (afterAgent + (attempt == null ? 0 : attempt.hashCode())) * 31;
        java.lang.String parentJobId = this.parentJobId;
        // format is added after parentJobId with no null guard, keeping declaration order in the
        // chain.
        int afterFormat = (this.format.hashCode() + ((afterAttempt + (parentJobId == null ? 0 : parentJobId.hashCode())) * 31)) * 31;
        java.lang.String outputUrl = this.outputUrl;
        if (outputUrl != null) {
            outputUrlHash = outputUrl.hashCode();
        }
        // outputUrl, the last field, is added without a further multiplication by 31.
        return afterFormat + outputUrlHash;
    }

    @Override
    public final java.lang.String toString() {
        // Fields are printed in declaration order, and null optional fields appear as "null".
        StringBuilder sb = new StringBuilder("ExportArtifactJob(id=");
        sb.append(this.id);
        sb.append(", captureId=");
        sb.append(this.captureId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", createdBy=");
        sb.append(this.createdBy);
        sb.append(", startedAt=");
        sb.append(this.startedAt);
        sb.append(", finishedAt=");
        sb.append(this.finishedAt);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", agent=");
        sb.append(this.agent);
        sb.append(", attempt=");
        sb.append(this.attempt);
        sb.append(", parentJobId=");
        sb.append(this.parentJobId);
        sb.append(", format=");
        sb.append(this.format);
        sb.append(", outputUrl=");
        return com.google.android.gms.internal.firebase_auth_api.a_2.m(sb, this.outputUrl, ")");
    }
}
