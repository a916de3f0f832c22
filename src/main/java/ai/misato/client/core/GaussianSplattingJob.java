/*
 * Holds one Gaussian splatting job record as an immutable value and converts it to and from the
 * kotlinx.serialization format through the nested $serializer singleton. Decoding reads elements
 * into locals and records each element it sees as one bit in a 22-bit mask. It then passes the
 * values and the mask to the mask-taking constructor, which rejects a record that lacks any of the
 * six required elements and sets each optional field that was not seen to null. Encoding writes
 * the six required elements every time and each nullable element only under the check shown in
 * serialize. equals, hashCode and toString cover all 22 fields, and getId exposes jobId as the
 * Identifiable key.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.Identifiable;
import model.Implementation;
import model.JobStatus;
import model.JobType;
import model.SampleOrdering;

import serialization.UnknownFieldException;

import builtins.BuiltinSerializers;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.BooleanSerializer;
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
 * Every field is final and is set only by the mask-taking constructor. The field order here
 * matches the descriptor's element indices 0 to 21, which the serializer, the deserializer and the
 * mask bits all depend on.
 */
public final class GaussianSplattingJob implements Identifiable {
    /**
     * Element 0, with serial name "id". It is required and is also the value that getId returns.
     */
    public final String jobId;
    public final String captureId;
    /**
     * Element 2, with serial name "type". It is required, and hashCode dereferences it without a
     * null check.
     */
    public final JobType jobType;
    public final JobStatus status;
    /**
     * Element 4. It is required and primitive, so it can never hold null. equals compares it with
     * Double.compare rather than ==.
     */
    public final double createdAt;
    /**
     * Element 5 is the first optional element. From here on, each boxed or reference field is null
     * when its element was absent from the decoded input.
     */
    public final UserTrackingInfo createdBy;
    public final Double startedAt;
    public final Double finishedAt;
    public final String error;
    public final String agent;
    public final Double attempt;
    public final String parentJobId;
    public final Integer maxImageDimension;
    public final Double maxQueueTimeFactor;
    /**
     * Element 14. It is required and primitive even though it sits among optional elements, which
     * is why bit 0x4000 is part of the required mask.
     */
    public final int numKeyframes;
    public final Double videoKeyframeFPS;
    public final Implementation implementation;
    public final SampleOrdering sampleOrdering;
    public final String objectCaptureChildJobId;
    public final String sessionUrl;
    public final Boolean computeMetrics;
    /**
     * Element 21, the last one. Its mask bit, 0x200000, is the highest of the 22 bits.
     */
    public final GaussianSplattingMetrics metrics;

    /**
     * Static entry point that callers use to reach the shared serializer instance.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Returns the one $serializer singleton, so all encoding and decoding of this type shares
         * a single descriptor.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Returns true at once for the same reference and false for any object that is not a
        // GaussianSplattingJob. After that, fields are compared one by one in declaration order
        // and the first mismatch returns false.
        if (this == other) return true;
        if (!(other instanceof GaussianSplattingJob)) return false;

        GaussianSplattingJob that = (GaussianSplattingJob) other;

        if (!u0_2.i(this.jobId, that.jobId)) return false;
        if (!u0_2.i(this.captureId, that.captureId)) return false;
        if (!u0_2.i(this.jobType, that.jobType)) return false;
        if (!u0_2.i(this.status, that.status)) return false;
        // createdAt is a primitive double. Double.compare returns 0 for two NaN values and a
        // nonzero result for 0.0 against -0.0, so this differs from ==.
        if (Double.compare(this.createdAt, that.createdAt) != 0) return false;
        if (!u0_2.i(this.createdBy, that.createdBy)) return false;
        if (!u0_2.i(this.startedAt, that.startedAt)) return false;
        if (!u0_2.i(this.finishedAt, that.finishedAt)) return false;
        if (!u0_2.i(this.error, that.error)) return false;
        if (!u0_2.i(this.agent, that.agent)) return false;
        if (!u0_2.i(this.attempt, that.attempt)) return false;
        if (!u0_2.i(this.parentJobId, that.parentJobId)) return false;
        if (!u0_2.i(this.maxImageDimension, that.maxImageDimension)) return false;
        if (!u0_2.i(this.maxQueueTimeFactor, that.maxQueueTimeFactor)) return false;
        // numKeyframes is a primitive int, so a plain != comparison is enough here.
        if (this.numKeyframes != that.numKeyframes) return false;
        if (!u0_2.i(this.videoKeyframeFPS, that.videoKeyframeFPS)) return false;
        if (!u0_2.i(this.implementation, that.implementation)) return false;
        if (!u0_2.i(this.sampleOrdering, that.sampleOrdering)) return false;
        if (!u0_2.i(this.objectCaptureChildJobId, that.objectCaptureChildJobId))
            return false;
        if (!u0_2.i(this.sessionUrl, that.sessionUrl)) return false;
        if (!u0_2.i(this.computeMetrics, that.computeMetrics)) return false;
        if (!u0_2.i(this.metrics, that.metrics)) return false;

        return true;
    }

    @Override
    public final String getId() {
        // Supplies jobId as this record's identity for Identifiable.
        return this.jobId;
    }

    @Override
    public final int hashCode() {
        // Builds the hash by folding each field into a running value, multiplying by 31 after each
        // one, in the same field order that equals uses. jobId, jobType and status are
        // dereferenced without a null check, so this method assumes they are non-null. Any field
        // added to equals must also be added here to keep the two consistent.
        int result = this.jobId.hashCode() * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.captureId, result, 31);
        result = (this.jobType.hashCode() + result) * 31;
        result = (this.status.hashCode() + result) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, result, 31);
        // From here on, nullable fields add 0 when null, so two records that differ only in which
        // optional fields are null may still hash differently only through the fields that are
        // set.
        result = (result + (this.createdBy == null ? 0 : this.createdBy.hashCode())) * 31;
        result = (result + (this.startedAt == null ? 0 : this.startedAt.hashCode())) * 31;
        result = (result + (this.finishedAt == null ? 0 : this.finishedAt.hashCode())) * 31;
        result = (result + (this.error == null ? 0 : this.error.hashCode())) * 31;
        result = (result + (this.agent == null ? 0 : this.agent.hashCode())) * 31;
        result = (result + (this.attempt == null ? 0 : this.attempt.hashCode())) * 31;
        result = (result + (this.parentJobId == null ? 0 : this.parentJobId.hashCode())) * 31;
        result = (result + (this.maxImageDimension == null ? 0 : this.maxImageDimension.hashCode())) * 31;
        result = (result + (this.maxQueueTimeFactor == null ? 0 : this.maxQueueTimeFactor.hashCode())) * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.d(this.numKeyframes, result, 31);
        result = (result + (this.videoKeyframeFPS == null ? 0 : this.videoKeyframeFPS.hashCode())) * 31;
        result = (result + (this.implementation == null ? 0 : this.implementation.hashCode())) * 31;
        result = (result + (this.sampleOrdering == null ? 0 : this.sampleOrdering.hashCode())) * 31;
        result = (result + (this.objectCaptureChildJobId == null ? 0 : this.objectCaptureChildJobId.hashCode())) * 31;
        result = (result + (this.sessionUrl == null ? 0 : this.sessionUrl.hashCode())) * 31;
        result = (result + (this.computeMetrics == null ? 0 : this.computeMetrics.hashCode())) * 31;

        // The last field is added without a trailing multiplication by 31, which ends the chain.
        return result + (this.metrics == null ? 0 : this.metrics.hashCode());
    }

    @Override
    public final String toString() {
        // The labels "id" and "type" follow the serial names rather than the field names jobId and
        // jobType. Null optional fields print as "null".
        return "GaussianSplattingJob(" +
                "id=" + this.jobId + ", " +
                "captureId=" + this.captureId + ", " +
                "type=" + this.jobType + ", " +
                "status=" + this.status + ", " +
                "createdAt=" + this.createdAt + ", " +
                "createdBy=" + this.createdBy + ", " +
                "startedAt=" + this.startedAt + ", " +
                "finishedAt=" + this.finishedAt + ", " +
                "error=" + this.error + ", " +
                "agent=" + this.agent + ", " +
                "attempt=" + this.attempt + ", " +
                "parentJobId=" + this.parentJobId + ", " +
                "maxImageDimension=" + this.maxImageDimension + ", " +
                "maxQueueTimeFactor=" + this.maxQueueTimeFactor + ", " +
                "numKeyframes=" + this.numKeyframes + ", " +
                "videoKeyframeFPS=" + this.videoKeyframeFPS + ", " +
                "implementation=" + this.implementation + ", " +
                "sampleOrdering=" + this.sampleOrdering + ", " +
                "objectCaptureChildJobId=" + this.objectCaptureChildJobId + ", " +
                "sessionUrl=" + this.sessionUrl + ", " +
                "computeMetrics=" + this.computeMetrics + ", " +
                "metrics=" + this.metrics +
                ")";
    }

    /**
     * Singleton serializer that describes the 22 elements and maps them to and from the record's
     * fields by index.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;

        /**
         * Assigned exactly once in the static initializer below and returned by getDescriptor.
         */
        private static PluginGeneratedSerialDescriptor descriptor;

        /**
         * This field is declared before the static block, and static initializers run in textual
         * order. That guarantees INSTANCE is already non-null when the block passes it to the
         * descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();

        static {
            // The element count of 22 must match the number of addElement calls, the length of the
            // childSerializers array and the 22 bits of the full mask.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor(
                    "ai.misato.client.core.GaussianSplattingJob",
                    INSTANCE,
                    22
            );
            // The call order assigns the element indices, starting at 0. The second argument is
            // false for required elements and true for optional ones, and these flags agree with
            // the required mask 16415 checked in the constructor.
            descriptor.addElement("id", false);
            descriptor.addElement("captureId", false);
            descriptor.addElement("type", false);
            descriptor.addElement("status", false);
            descriptor.addElement("createdAt", false);
            // First element marked optional (index 5). It corresponds to mask bit 32.
            descriptor.addElement("createdBy", true);
            descriptor.addElement("startedAt", true);
            descriptor.addElement("finishedAt", true);
            descriptor.addElement("error", true);
            descriptor.addElement("agent", true);
            descriptor.addElement("attempt", true);
            descriptor.addElement("parentJobId", true);
            descriptor.addElement("maxImageDimension", true);
            descriptor.addElement("maxQueueTimeFactor", true);
            // Index 14 is required again. This is the only required element after index 4.
            descriptor.addElement("numKeyframes", false);
            descriptor.addElement("videoKeyframeFPS", true);
            descriptor.addElement("implementation", true);
            descriptor.addElement("sampleOrdering", true);
            descriptor.addElement("objectCaptureChildJobId", true);
            descriptor.addElement("sessionUrl", true);
            descriptor.addElement("computeMetrics", true);
            descriptor.addElement("metrics", true);
            $serializer.descriptor = descriptor;
        }

        /**
         * The private constructor keeps INSTANCE as the only instance of this serializer.
         */
        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Returns one serializer per element in index order. Optional elements are wrapped
            // with BuiltinSerializers.nullable, while required ones are not. The entries at index
            // 4 and index 14 are the primitive double and int serializers, matching createdAt and
            // numKeyframes.
            return new KSerializer<?>[] {
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    JobType.Companion,
                    JobStatus.Companion,
                    DoubleSerializer.INSTANCE,
                    BuiltinSerializers.nullable(UserTrackingInfo.$serializer.INSTANCE),
                    BuiltinSerializers.nullable(DoubleSerializer.INSTANCE),
                    BuiltinSerializers.nullable(DoubleSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(DoubleSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(IntSerializer.INSTANCE),
                    BuiltinSerializers.nullable(DoubleSerializer.INSTANCE),
                    IntSerializer.INSTANCE,
                    BuiltinSerializers.nullable(DoubleSerializer.INSTANCE),
                    BuiltinSerializers.nullable(Implementation.Companion),
                    BuiltinSerializers.nullable(SampleOrdering.Companion),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(BooleanSerializer.INSTANCE),
                    BuiltinSerializers.nullable(GaussianSplattingMetrics.$serializer.INSTANCE)
            };
        }

        @Override
        public GaussianSplattingJob deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            // This composite decoder is used for every element read below and is then passed to a
            // before construction.
            CompositeDecoder cd = decoder.c(descriptor);
            // Each local starts at null or zero. A value is kept only if its bit ends up set in
            // mask1, because the constructor ignores the arguments for optional elements whose bit
            // is clear.
            String jobId = null;
            String captureId = null;
            double createdAt = 0.0;
            int numKeyframes = 0;
            JobType jobType = null;
            JobStatus status = null;
            UserTrackingInfo createdBy = null;
            Double startedAt = null;
            Double finishedAt = null;
            String error = null;
            String agent = null;
            Double attempt = null;
            String parentJobId = null;
            Integer maxImageDimension = null;
            Double maxQueueTimeFactor = null;
            Double videoKeyframeFPS = null;
            Implementation implementation = null;
            SampleOrdering sampleOrdering = null;
            String objectCaptureChildJobId = null;
            String sessionUrl = null;
            Boolean computeMetrics = null;
            GaussianSplattingMetrics metrics = null;
            // Collects one bit per decoded element, with element i setting bit 1 shifted left by
            // i. The constructor receives this value as seen0.
            int mask1 = 0;

            // Sequential mode: every element is present, in declaration order
            if (cd.y()) {
                // Elements are read by fixed index 0 through 21. Each call passes null as the last
                // argument, whereas the loop branch passes the local's current value.
                jobId = cd.u(descriptor, 0);
                captureId = cd.u(descriptor, 1);
                jobType = (JobType) cd.g(descriptor, 2, JobType.Companion, null);
                status = (JobStatus) cd.g(descriptor, 3, JobStatus.Companion, null);
                createdAt = cd.B(descriptor, 4);
                createdBy = (UserTrackingInfo) cd.z(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, null);
                startedAt = (Double) cd.z(descriptor, 6, DoubleSerializer.INSTANCE, null);
                finishedAt = (Double) cd.z(descriptor, 7, DoubleSerializer.INSTANCE, null);
                error = (String) cd.z(descriptor, 8, StringSerializer.INSTANCE, null);
                agent = (String) cd.z(descriptor, 9, StringSerializer.INSTANCE, null);
                attempt = (Double) cd.z(descriptor, 10, DoubleSerializer.INSTANCE, null);
                parentJobId = (String) cd.z(descriptor, 11, StringSerializer.INSTANCE, null);
                maxImageDimension = (Integer) cd.z(descriptor, 12, IntSerializer.INSTANCE, null);
                maxQueueTimeFactor = (Double) cd.z(descriptor, 13, DoubleSerializer.INSTANCE, null);
                numKeyframes = cd.l(descriptor, 14);
                videoKeyframeFPS = (Double) cd.z(descriptor, 15, DoubleSerializer.INSTANCE, null);
                implementation = (Implementation) cd.z(descriptor, 16, Implementation.Companion, null);
                sampleOrdering = (SampleOrdering) cd.z(descriptor, 17, SampleOrdering.Companion, null);
                objectCaptureChildJobId = (String) cd.z(descriptor, 18, StringSerializer.INSTANCE, null);
                sessionUrl = (String) cd.z(descriptor, 19, StringSerializer.INSTANCE, null);
                computeMetrics = (Boolean) cd.z(descriptor, 20, BooleanSerializer.INSTANCE, null);
                metrics = (GaussianSplattingMetrics) cd.z(descriptor, 21, GaussianSplattingMetrics.$serializer.INSTANCE, null);
                // 4194303 is 0x3FFFFF, which is (1 << 22) - 1 and sets all 22 bits. With every bit
                // set, the constructor keeps every value read here, including nulls for optional
                // elements.
                mask1 = 4194303;
            } else {
                // Reads elements in whatever order x returns them until it returns -1. If an index
                // repeats, the local is overwritten and the same bit is set again, so the mask is
                // unchanged.
                boolean flag = true;
                while (flag) {
                    // The returned index selects the element and therefore which local and which
                    // bit the case updates.
                    int index = cd.x(descriptor);
                    switch (index) {
                        case -1:
                            flag = false;
                            break;
                        case 0:
                            jobId = cd.u(descriptor, 0);
                            // Bit 0x1 marks id as seen. Each case below sets the bit 1 shifted
                            // left by its case number.
                            mask1 |= 0x00000001;
                            break;
                        case 1:
                            captureId = cd.u(descriptor, 1);
                            mask1 |= 0x00000002;
                            break;
                        case 2:
                            // The current local is passed as the last argument, so for a repeated
                            // element the value already read is handed back in.
                            jobType = (JobType) cd.g(descriptor, 2, JobType.Companion, jobType);
                            mask1 |= 0x00000004;
                            break;
                        case 3:
                            status = (JobStatus) cd.g(descriptor, 3, JobStatus.Companion, status);
                            mask1 |= 0x00000008;
                            break;
                        case 4:
                            // Bit 0x10 (16) marks createdAt. Bits 0x1 through 0x10 together make
                            // 0x1F, the low part of the required mask.
                            createdAt = cd.B(descriptor, 4);
                            mask1 |= 0x00000010;
                            break;
                        case 5:
                            createdBy = (UserTrackingInfo) cd.z(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, createdBy);
                            mask1 |= 0x00000020;
                            break;
                        case 6:
                            startedAt = (Double) cd.z(descriptor, 6, DoubleSerializer.INSTANCE, startedAt);
                            mask1 |= 0x00000040;
                            break;
                        case 7:
                            finishedAt = (Double) cd.z(descriptor, 7, DoubleSerializer.INSTANCE, finishedAt);
                            mask1 |= 0x00000080;
                            break;
                        case 8:
                            error = (String) cd.z(descriptor, 8, StringSerializer.INSTANCE, error);
                            mask1 |= 0x00000100;
                            break;
                        case 9:
                            agent = (String) cd.z(descriptor, 9, StringSerializer.INSTANCE, agent);
                            mask1 |= 0x00000200;
                            break;
                        case 10:
                            attempt = (Double) cd.z(descriptor, 10, DoubleSerializer.INSTANCE, attempt);
                            mask1 |= 0x00000400;
                            break;
                        case 11:
                            parentJobId = (String) cd.z(descriptor, 11, StringSerializer.INSTANCE, parentJobId);
                            mask1 |= 0x00000800;
                            break;
                        case 12:
                            maxImageDimension = (Integer) cd.z(descriptor, 12, IntSerializer.INSTANCE, maxImageDimension);
                            mask1 |= 0x00001000;
                            break;
                        case 13:
                            maxQueueTimeFactor = (Double) cd.z(descriptor, 13, DoubleSerializer.INSTANCE, maxQueueTimeFactor);
                            mask1 |= 0x00002000;
                            break;
                        case 14:
                            // Bit 0x4000 (16384) marks numKeyframes. Added to 0x1F it gives
                            // 0x401F, which equals 16415, the constructor's required mask.
                            numKeyframes = cd.l(descriptor, 14);
                            mask1 |= 0x00004000;
                            break;
                        case 15:
                            videoKeyframeFPS = (Double) cd.z(descriptor, 15, DoubleSerializer.INSTANCE, videoKeyframeFPS);
                            mask1 |= 0x00008000;
                            break;
                        case 16:
                            implementation = (Implementation) cd.z(descriptor, 16, Implementation.Companion, implementation);
                            mask1 |= 0x00010000;
                            break;
                        case 17:
                            sampleOrdering = (SampleOrdering) cd.z(descriptor, 17, SampleOrdering.Companion, sampleOrdering);
                            mask1 |= 0x00020000;
                            break;
                        case 18:
                            objectCaptureChildJobId = (String) cd.z(descriptor, 18, StringSerializer.INSTANCE, objectCaptureChildJobId);
                            mask1 |= 0x00040000;
                            break;
                        case 19:
                            sessionUrl = (String) cd.z(descriptor, 19, StringSerializer.INSTANCE, sessionUrl);
                            mask1 |= 0x00080000;
                            break;
                        case 20:
                            computeMetrics = (Boolean) cd.z(descriptor, 20, BooleanSerializer.INSTANCE, computeMetrics);
                            mask1 |= 0x00100000;
                            break;
                        case 21:
                            metrics = (GaussianSplattingMetrics) cd.z(descriptor, 21, GaussianSplattingMetrics.$serializer.INSTANCE, metrics);
                            // 0x200000 is bit 21, the highest bit used. If only required elements
                            // were seen, mask1 ends at 0x401F.
                            mask1 |= 0x00200000;
                            break;
                        default:
                            // Any index other than -1 or 0 through 21 stops decoding with
                            // UnknownFieldException carrying that index. Unexpected elements are
                            // therefore not skipped.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // a is called only after the loop ends. Because of that, the missing-field check in
            // the constructor runs after all input for this structure has been consumed.
            cd.a(descriptor);
            // The constructor receives the mask first, then the values in element-index order.
            return new GaussianSplattingJob(
                    mask1,
                    jobId,
                    captureId,
                    jobType,
                    status,
                    createdAt,
                    createdBy,
                    startedAt,
                    finishedAt,
                    error,
                    agent,
                    attempt,
                    parentJobId,
                    maxImageDimension,
                    maxQueueTimeFactor,
                    numKeyframes,
                    videoKeyframeFPS,
                    implementation,
                    sampleOrdering,
                    objectCaptureChildJobId,
                    sessionUrl,
                    computeMetrics,
                    metrics
            );
        }

        /**
         * Writes elements in index order 0 to 21. Element indices must match the descriptor, or
         * decoding would assign values to the wrong fields.
         */
        public void serialize(Encoder encoder, GaussianSplattingJob value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder ce = encoder.c(descriptor);
            // The five leading required elements are written unconditionally, whether or not a
            // value is null.
            ce.encodeStringElement(0, value.jobId, descriptor);
            ce.encodeStringElement(1, value.captureId, descriptor);
            ce.f(descriptor, 2, JobType.Companion, value.jobType);
            ce.f(descriptor, 3, JobStatus.Companion, value.status);
            ce.encodeDoubleElement(descriptor, 4, value.createdAt);
            // Optional elements are written only when set or when defaults must be encoded
            if (ce.F(descriptor) || value.createdBy != null) {
                // When a nullable field is skipped, its element is absent from the output. On
                // decoding, its bit then stays clear and the constructor sets the field to null,
                // so a skipped null comes back as null.
                ce.t(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, value.createdBy);
            }
            if (ce.F(descriptor) || value.startedAt != null) {
                ce.t(descriptor, 6, DoubleSerializer.INSTANCE, value.startedAt);
            }
            if (ce.F(descriptor) || value.finishedAt != null) {
                ce.t(descriptor, 7, DoubleSerializer.INSTANCE, value.finishedAt);
            }
            if (ce.F(descriptor) || value.error != null) {
                ce.t(descriptor, 8, StringSerializer.INSTANCE, value.error);
            }
            if (ce.F(descriptor) || value.agent != null) {
                ce.t(descriptor, 9, StringSerializer.INSTANCE, value.agent);
            }
            if (ce.F(descriptor) || value.attempt != null) {
                ce.t(descriptor, 10, DoubleSerializer.INSTANCE, value.attempt);
            }
            if (ce.F(descriptor) || value.parentJobId != null) {
                ce.t(descriptor, 11, StringSerializer.INSTANCE, value.parentJobId);
            }
            if (ce.F(descriptor) || value.maxImageDimension != null) {
                ce.t(descriptor, 12, IntSerializer.INSTANCE, value.maxImageDimension);
            }
            if (ce.F(descriptor) || value.maxQueueTimeFactor != null) {
                ce.t(descriptor, 13, DoubleSerializer.INSTANCE, value.maxQueueTimeFactor);
            }
            // numKeyframes is required, so it is written unconditionally between optional elements
            // 13 and 15, keeping index order intact.
            ce.encodeIntElement(14, value.numKeyframes, descriptor);
            if (ce.F(descriptor) || value.videoKeyframeFPS != null) {
                ce.t(descriptor, 15, DoubleSerializer.INSTANCE, value.videoKeyframeFPS);
            }
            if (ce.F(descriptor) || value.implementation != null) {
                ce.t(descriptor, 16, Implementation.Companion, value.implementation);
            }
            if (ce.F(descriptor) || value.sampleOrdering != null) {
                ce.t(descriptor, 17, SampleOrdering.Companion, value.sampleOrdering);
            }
            if (ce.F(descriptor) || value.objectCaptureChildJobId != null) {
                ce.t(descriptor, 18, StringSerializer.INSTANCE, value.objectCaptureChildJobId);
            }
            if (ce.F(descriptor) || value.sessionUrl != null) {
                ce.t(descriptor, 19, StringSerializer.INSTANCE, value.sessionUrl);
            }
            if (ce.F(descriptor) || value.computeMetrics != null) {
                ce.t(descriptor, 20, BooleanSerializer.INSTANCE, value.computeMetrics);
            }
            if (ce.F(descriptor) || value.metrics != null) {
                ce.t(descriptor, 21, GaussianSplattingMetrics.$serializer.INSTANCE, value.metrics);
            }
            // Called once, after all 22 element slots have been handled, to close the structure
            // opened by encoder.c.
            ce.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method. The cast throws ClassCastException for any
            // value that is not a GaussianSplattingJob.
            serialize(encoder, (GaussianSplattingJob) value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // Returns the static descriptor built in the static initializer. The same object is
            // used for both encoding and decoding.
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type has no type parameters, so a shared empty array is returned.
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * seen0 is the mask built during decoding, where bit i set means element i was read. Required
     * fields are checked against it, and each optional field is taken from its argument only if
     * its bit is set.
     */
    public GaussianSplattingJob(
            int seen0,
            String jobId,
            String captureId,
            JobType jobType,
            JobStatus status,
            double createdAt,
            UserTrackingInfo createdBy,
            Double startedAt,
            Double finishedAt,
            String error,
            String agent,
            Double attempt,
            String parentJobId,
            Integer maxImageDimension,
            Double maxQueueTimeFactor,
            int numKeyframes,
            Double videoKeyframeFPS,
            Implementation implementation,
            SampleOrdering sampleOrdering,
            String objectCaptureChildJobId,
            String sessionUrl,
            Boolean computeMetrics,
            GaussianSplattingMetrics metrics
    ) {
        // Required: id, captureId, type, status, createdAt and numKeyframes
        if ((seen0 & 16415) != 16415) {
            // 16415 is 0x401F, covering bits 0 to 4 plus bit 14. For example, if seen0 is 0x001F
            // (numKeyframes never seen), then 0x001F & 0x401F gives 0x1F, which is not equal to
            // 0x401F, so this path is taken.
            SerializationHelper.throwMissingFieldException(
                    seen0,
                    16415,
                    $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Required fields are assigned directly because the check above guarantees their bits are
        // set.
        this.jobId = jobId;
        this.captureId = captureId;
        this.jobType = jobType;
        this.status = status;
        this.createdAt = createdAt;

        // Example: seen0 = 16415 | 32 = 16447 keeps the createdBy argument, while seen0 = 16415
        // sets createdBy to null regardless of the argument passed.
        if ((seen0 & 32) == 0) {
            this.createdBy = null;
        } else {
            this.createdBy = createdBy;
        }
        if ((seen0 & 64) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
        if ((seen0 & 128) == 0) {
            this.finishedAt = null;
        } else {
            this.finishedAt = finishedAt;
        }
        if ((seen0 & 256) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seen0 & 512) == 0) {
            this.agent = null;
        } else {
            this.agent = agent;
        }
        if ((seen0 & 1024) == 0) {
            this.attempt = null;
        } else {
            this.attempt = attempt;
        }
        if ((seen0 & 2048) == 0) {
            this.parentJobId = null;
        } else {
            this.parentJobId = parentJobId;
        }
        if ((seen0 & 4096) == 0) {
            this.maxImageDimension = null;
        } else {
            this.maxImageDimension = maxImageDimension;
        }
        if ((seen0 & 8192) == 0) {
            this.maxQueueTimeFactor = null;
        } else {
            this.maxQueueTimeFactor = maxQueueTimeFactor;
        }
        // Assigned without a bit test, because bit 0x4000 is part of the required mask checked
        // above.
        this.numKeyframes = numKeyframes;
        // Bit 32768 is 1 shifted left by 15, matching element 15. Optional bits skip 16384 because
        // that bit belongs to required element 14.
        if ((seen0 & 32768) == 0) {
            this.videoKeyframeFPS = null;
        } else {
            this.videoKeyframeFPS = videoKeyframeFPS;
        }
        if ((seen0 & 65536) == 0) {
            this.implementation = null;
        } else {
            this.implementation = implementation;
        }
        if ((seen0 & 131072) == 0) {
            this.sampleOrdering = null;
        } else {
            this.sampleOrdering = sampleOrdering;
        }
        if ((seen0 & 262144) == 0) {
            this.objectCaptureChildJobId = null;
        } else {
            this.objectCaptureChildJobId = objectCaptureChildJobId;
        }
        if ((seen0 & 524288) == 0) {
            this.sessionUrl = null;
        } else {
            this.sessionUrl = sessionUrl;
        }
        if ((seen0 & 1048576) == 0) {
            this.computeMetrics = null;
        } else {
            this.computeMetrics = computeMetrics;
        }
        // Bit 2097152 is 1 shifted left by 21, the last of the 22 elements. Together with all
        // lower bits it makes the full mask 4194303 that sequential decoding passes in.
        if ((seen0 & 2097152) == 0) {
            this.metrics = null;
        } else {
            this.metrics = metrics;
        }
    }
}
