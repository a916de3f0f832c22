/*
 * Holds one job record tied to a capture and converts it to and from a kotlinx.serialization
 * structure through the nested $serializer. The static descriptor fixes twelve element indices, 0
 * to 11, which childSerializers, deserialize and serialize all address in the same order: the
 * first five are required and the last seven optional. deserialize gathers the values and a bit
 * mask of the indices it saw, then passes both to the masked constructor. That constructor
 * enforces the required bits and sets each optional field whose bit is clear to null. Equality,
 * hashing and toString cover all twelve fields, and getId exposes jobId as the identity.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.Identifiable;
import model.JobStatus;
import model.JobType;

import fo.m_2;

import io.f0_2;
import io.m1_2;
import io.y_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UpdateMediaJob implements Identifiable {
    public static final Companion Companion = new Companion();
    /**
     * Serialized under the element name "id", and returned by getId.
     */
    public final String jobId;
    public final String captureId;
    /**
     * Serialized under the element name "type".
     */
    public final JobType jobType;
    public final JobStatus status;
    /**
     * A primitive double, so unlike the optional Double fields it is never null; a decode that
     * never reaches index 4 leaves the local at 0.0, but the constructor then rejects the mask.
     */
    public final double createdAt;
    public final UserTrackingInfo createdBy;
    public final Double startedAt;
    public final Double finishedAt;
    public final String error;
    public final String agent;
    public final Double attempt;
    public final String parentJobId;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * One shared instance serves every UpdateMediaJob; it keeps no per-call state, since each call
     * works only on its own locals.
     */
    public static final class $serializer implements f0_2 {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // Array positions must match the descriptor's element indices: 0-1 are jobId and
            // captureId, 2-3 type and status, 4 createdAt, and 5-11 the optional fields, which are
            // wrapped with h8.a_2.w while the required ones are not.
            KSerializer[] serializers = new KSerializer[12];
            m1_2 stringSerializer = m1_2.a;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = JobType.Companion;
            serializers[3] = JobStatus.Companion;
            y_2 doubleSerializer = y_2.a;
            serializers[4] = doubleSerializer;
            serializers[5] = h8.a_2.w(UserTrackingInfo.$serializer.INSTANCE);
            serializers[6] = h8.a_2.w(doubleSerializer);
            serializers[7] = h8.a_2.w(doubleSerializer);
            serializers[8] = h8.a_2.w(stringSerializer);
            serializers[9] = h8.a_2.w(stringSerializer);
            serializers[10] = h8.a_2.w(doubleSerializer);
            serializers[11] = h8.a_2.w(stringSerializer);
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return se.a_2.a;
        }

        @Override
        public UpdateMediaJob deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            ho.a_2 composite = decoder.c(descriptor);
            // Two decode paths follow: when composite.y() is true every element is read once in
            // index order, otherwise indices are pulled one at a time until -1 comes back.
            boolean sequential = composite.y();
            Double attempt = null;
            JobType jobType;
            String parentJobId;
            String agent;
            Double finishedAt;
            String error;
            double createdAt;
            String jobId;
            Double startedAt;
            UserTrackingInfo createdBy;
            JobStatus status;
            int mask;
            String captureId;
            if (sequential) {
                jobId = composite.u(descriptor, 0);
                captureId = composite.u(descriptor, 1);
                // Nothing has been read yet on this path, so null is passed as the previous value.
                jobType = (JobType) composite.g(descriptor, 2, JobType.Companion, null);
                status = (JobStatus) composite.g(descriptor, 3, JobStatus.Companion, null);
                createdAt = composite.B(descriptor, 4);
                createdBy = (UserTrackingInfo) composite.z(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, null);
                y_2 doubleSerializer = y_2.a;
                startedAt = (Double) composite.z(descriptor, 6, doubleSerializer, null);
                finishedAt = (Double) composite.z(descriptor, 7, doubleSerializer, null);
                m1_2 stringSerializer = m1_2.a;
                error = (String) composite.z(descriptor, 8, stringSerializer, null);
                agent = (String) composite.z(descriptor, 9, stringSerializer, null);
                attempt = (Double) composite.z(descriptor, 10, doubleSerializer, null);
                parentJobId = (String) composite.z(descriptor, 11, stringSerializer, null);
                // 4095 is 0xFFF, bits 0 through 11 all set, so the constructor keeps every value
                // read here, including nulls decoded for optional fields.
                mask = 4095;
            } else {
                boolean reading = true;
                // Each case ORs in the bit 1 << index, so the mask records exactly which indices
                // appeared; for example, reading only indices 0-4 gives 31.
                mask = 0;
                finishedAt = null;
                startedAt = null;
                createdBy = null;
                parentJobId = null;
                error = null;
                agent = null;
                jobType = null;
                jobId = null;
                captureId = null;
                status = null;
                // Placeholder for a missing createdAt; the constructor's mask check decides
                // whether it is ever accepted.
                createdAt = 0.0;
                while (reading) {
                    int index = composite.x(descriptor);
                    switch (index) {
                        // -1 ends the loop; any index outside 0-11 reaches the default branch and
                        // throws m_2 with that index.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            jobId = composite.u(descriptor, 0);
                            mask |= 1;
                            break;
                        case 1:
                            captureId = composite.u(descriptor, 1);
                            mask |= 2;
                            break;
                        case 2:
                            // The current value is passed back in, so a repeated index receives
                            // the earlier result as its previous value, and its mask bit is simply
                            // set again.
                            jobType = (JobType) composite.g(descriptor, 2, JobType.Companion, jobType);
                            mask |= 4;
                            break;
                        case 3:
                            status = (JobStatus) composite.g(descriptor, 3, JobStatus.Companion, status);
                            mask |= 8;
                            break;
                        case 4:
                            createdAt = composite.B(descriptor, 4);
                            mask |= 0x10;
                            break;
                        case 5:
                            createdBy = (UserTrackingInfo) composite.z(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, createdBy);
                            mask |= 0x20;
                            break;
                        case 6:
                            startedAt = (Double) composite.z(descriptor, 6, y_2.a, startedAt);
                            mask |= 0x40;
                            break;
                        case 7:
                            finishedAt = (Double) composite.z(descriptor, 7, y_2.a, finishedAt);
                            mask |= 0x80;
                            break;
                        case 8:
                            error = (String) composite.z(descriptor, 8, m1_2.a, error);
                            mask |= 0x100;
                            break;
                        case 9:
                            agent = (String) composite.z(descriptor, 9, m1_2.a, agent);
                            mask |= 0x200;
                            break;
                        case 10:
                            attempt = (Double) composite.z(descriptor, 10, y_2.a, attempt);
                            mask |= 0x400;
                            break;
                        case 11:
                            parentJobId = (String) composite.z(descriptor, 11, m1_2.a, parentJobId);
                            mask |= 0x800;
                            break;
                        default:
                            throw new m_2(index);
                    }
                }
            }
            // Runs on both paths after the last read and before construction, so a failed mask
            // check happens only after the structure has been closed.
            composite.a(descriptor);
            // An optional index that never appeared keeps its null local and a clear bit, while a
            // missing required index fails the check in the constructor.
            return new UpdateMediaJob(mask, jobId, captureId, jobType, status, createdAt, createdBy, startedAt, finishedAt, error, agent, attempt, parentJobId);
        }

        public void serialize(Encoder encoder, UpdateMediaJob updateMediaJob) {
            u0_2.o(encoder, "encoder");
            u0_2.o(updateMediaJob, "value");
            SerialDescriptor descriptor = getDescriptor();
            ho.b_2 composite = encoder.c(descriptor);
            // Required elements 0-4 are always written, in index order.
            composite.C(0, updateMediaJob.jobId, descriptor);
            composite.C(1, updateMediaJob.captureId, descriptor);
            composite.f(descriptor, 2, JobType.Companion, updateMediaJob.jobType);
            composite.f(descriptor, 3, JobStatus.Companion, updateMediaJob.status);
            composite.A(descriptor, 4, updateMediaJob.createdAt);
            // Each optional element is written when composite.F(descriptor) is true or the field
            // is non-null, so with F false a null value is left out entirely; deserialize then
            // never sees that index and the field comes back as null.
            if (composite.F(descriptor) || updateMediaJob.createdBy != null) {
                composite.t(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, updateMediaJob.createdBy);
            }
            if (composite.F(descriptor) || updateMediaJob.startedAt != null) {
                composite.t(descriptor, 6, y_2.a, updateMediaJob.startedAt);
            }
            if (composite.F(descriptor) || updateMediaJob.finishedAt != null) {
                composite.t(descriptor, 7, y_2.a, updateMediaJob.finishedAt);
            }
            if (composite.F(descriptor) || updateMediaJob.error != null) {
                composite.t(descriptor, 8, m1_2.a, updateMediaJob.error);
            }
            if (composite.F(descriptor) || updateMediaJob.agent != null) {
                composite.t(descriptor, 9, m1_2.a, updateMediaJob.agent);
            }
            if (composite.F(descriptor) || updateMediaJob.attempt != null) {
                composite.t(descriptor, 10, y_2.a, updateMediaJob.attempt);
            }
            if (composite.F(descriptor) || updateMediaJob.parentJobId != null) {
                composite.t(descriptor, 11, m1_2.a, updateMediaJob.parentJobId);
            }
            composite.a(descriptor);
        }

        /**
         * Bridge for the untyped interface method; a value of any other type fails the cast with
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (UpdateMediaJob) o);
        }

        private $serializer() {
        }

        static {
            // Two element names differ from their field names: jobId is "id" and jobType is
            // "type". The flag is false for indices 0-4, which the constructor requires, and true
            // for 5-11, which it defaults to null.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.UpdateMediaJob", INSTANCE, 12);
            pluginGeneratedSerialDescriptor.k("id", false);
            pluginGeneratedSerialDescriptor.k("captureId", false);
            pluginGeneratedSerialDescriptor.k("type", false);
            pluginGeneratedSerialDescriptor.k("status", false);
            pluginGeneratedSerialDescriptor.k("createdAt", false);
            pluginGeneratedSerialDescriptor.k("createdBy", true);
            pluginGeneratedSerialDescriptor.k("startedAt", true);
            pluginGeneratedSerialDescriptor.k("finishedAt", true);
            pluginGeneratedSerialDescriptor.k("error", true);
            pluginGeneratedSerialDescriptor.k("agent", true);
            pluginGeneratedSerialDescriptor.k("attempt", true);
            pluginGeneratedSerialDescriptor.k("parentJobId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    /**
     * Built by deserialize, where bit n of i is set when element index n was read.
     */
    public UpdateMediaJob(int i, String str, String str2, JobType jobType, JobStatus jobStatus, double d, UserTrackingInfo userTrackingInfo, Double d8, Double d10, String str3, String str4, Double d11, String str5) {
        // the five lowest bits mark the required fields
        if (31 != (i & 31)) {
            se.a_2.Y(i, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.jobId = str;
        this.captureId = str2;
        this.jobType = jobType;
        this.status = jobStatus;
        this.createdAt = d;
        // Bits 32 through 0x800 map to indices 5-11; a clear bit discards the argument and stores
        // null, so absent optional values may be passed as anything.
        if ((i & 32) == 0) {
            this.createdBy = null;
        } else {
            this.createdBy = userTrackingInfo;
        }
        if ((i & 64) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = d8;
        }
        if ((i & 128) == 0) {
            this.finishedAt = null;
        } else {
            this.finishedAt = d10;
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
            this.attempt = d11;
        }
        if ((i & 0x800) == 0) {
            this.parentJobId = null;
        } else {
            this.parentJobId = str5;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UpdateMediaJob)) {
                return false;
            }
            UpdateMediaJob updateMediaJob = (UpdateMediaJob) obj;
            // createdAt is compared with Double.compare, so two NaN values count as equal and 0.0
            // differs from -0.0; every other field goes through u0_2.i.
            if (!u0_2.i(this.jobId, updateMediaJob.jobId) || !u0_2.i(this.captureId, updateMediaJob.captureId) || !u0_2.i(this.jobType, updateMediaJob.jobType) || !u0_2.i(this.status, updateMediaJob.status) || Double.compare(this.createdAt, updateMediaJob.createdAt) != 0 || !u0_2.i(this.createdBy, updateMediaJob.createdBy) || !u0_2.i(this.startedAt, updateMediaJob.startedAt) || !u0_2.i(this.finishedAt, updateMediaJob.finishedAt) || !u0_2.i(this.error, updateMediaJob.error) || !u0_2.i(this.agent, updateMediaJob.agent) || !u0_2.i(this.attempt, updateMediaJob.attempt) || !u0_2.i(this.parentJobId, updateMediaJob.parentJobId)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final String getId() {
        return this.jobId;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain in field order, where each null optional field adds 0 before
        // the next multiply; the first four fields are hashed without a null check.
        int idHash = this.jobId.hashCode() * 31;
        int captureHash = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.captureId, idHash, 31);
        int typeHash = (this.jobType.hashCode() + captureHash) * 31;
        int statusHash = (this.status.hashCode() + typeHash) * 31;
        int createdAtHash = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, statusHash, 31);
        UserTrackingInfo createdBy = this.createdBy;
        int createdByHash = (createdAtHash + (createdBy == null ? 0 : createdBy.hashCode())) * 31;
        Double startedAt = this.startedAt;
        int startedAtHash = (createdByHash + (startedAt == null ? 0 : startedAt.hashCode())) * 31;
        Double finishedAt = this.finishedAt;
        int finishedAtHash = (startedAtHash + (finishedAt == null ? 0 : finishedAt.hashCode())) * 31;
        String error = this.error;
        int errorHash = (finishedAtHash + (error == null ? 0 : error.hashCode())) * 31;
        String agent = this.agent;
        int agentHash = (errorHash + (agent == null ? 0 : agent.hashCode())) * 31;
        Double attempt = this.attempt;
        int attemptHash = (agentHash + (attempt == null ? 0 : attempt.hashCode())) * 31;
        String parentJobId = this.parentJobId;
        // The last term is added without a further multiply, so parentJobId's hash enters
        // unscaled.
        return attemptHash + (parentJobId != null ? parentJobId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels use the serial names id and type rather than the field names, and the final
        // parentJobId value and closing parenthesis are passed separately to a_2.m.
        return com.google.android.gms.internal.firebase_auth_api.a_2.m(new StringBuilder("UpdateMediaJob(id=").append(this.jobId)
                .append(", captureId=").append(this.captureId).append(", type=").append(this.jobType).append(", status=").append(this.status)
                .append(", createdAt=").append(this.createdAt).append(", createdBy=").append(this.createdBy).append(", startedAt=").append(this.startedAt)
                .append(", finishedAt=").append(this.finishedAt).append(", error=").append(this.error).append(", agent=").append(this.agent)
                .append(", attempt=").append(this.attempt).append(", parentJobId="), this.parentJobId, ")");
    }
}
