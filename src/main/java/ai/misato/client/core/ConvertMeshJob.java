/*
 * Holds one batch job record as an immutable value and converts it to and from
 * kotlinx.serialization encoders and decoders. The nested $serializer builds a 13-element
 * descriptor and decodes input in one of two ways: all elements in a fixed order, or element by
 * element by index. While decoding it records one bit per field read, then hands that bit set to
 * the constructor. The constructor stops when a required field is missing and sets optional fields
 * that never arrived to null. Encoding walks the same indices and skips null optional fields
 * unless the encoder asks for them. equals, hashCode and toString all cover every field.
 */
package ai.misato.client.core;

import ag.d_2;

import androidx.appcompat.widget.c1_2;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.r0_2;

import d.b0_2;

import df.y0_2;

import model.Identifiable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import nm.m_2;
import nm.q_2;

import pm.a_2;
import pm.b_2;

import qm.a0_2;
import qm.h1_2;
import qm.s_2;
import qm.w0_2;

import sl.i_2;
import sl.j_2;

/**
 * Implements Identifiable through getId. Every field is final, so an instance does not change
 * after the constructor returns.
 */
@m_2
public final class ConvertMeshJob implements Identifiable {
    public static final Companion Companion = new Companion();
    public final String agent;
    public final Double attempt;
    public final String captureId;
    public final UserInfo createdBy;
    /**
     * createdAt is a primitive and required, so it has no null state. startedAt, finishedAt and
     * attempt are boxed because they may be absent.
     */
    public final double createdAt;
    public final String error;
    public final Double finishedAt;
    /**
     * format is required even though it is declared among optional fields; its bit 0x800 is part
     * of the constructor's required mask.
     */
    public final ExportFormat format;
    public final String id;
    public final String outputUrl;
    public final Double startedAt;
    public final BatchJobStatus status;
    public final BatchJobType type;

    // Bits of seen mark the fields present in the decoded input; absent optional fields become null.
    public ConvertMeshJob(int seen, String id, String captureId, BatchJobType type, BatchJobStatus status, double createdAt, UserInfo createdBy, Double startedAt, Double finishedAt, String error, String agent, Double attempt, ExportFormat format, String outputUrl) {
        // 2079 is bits 0–4 plus 0x800, covering id, captureId, type, status, createdAt and format,
        // the elements declared non-optional. For example, seen = 31 (format never read) gives 31
        // & 2079 = 31, which is not 2079, so control never reaches the assignments below.
        if (2079 != (seen & 2079)) {
            y0_2.B0(seen, 2079, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.captureId = captureId;
        this.type = type;
        this.status = status;
        this.createdAt = createdAt;
        // Each optional field is stored only when its bit is set. Without the bit the argument is
        // ignored and the field becomes null, even if a non-null value was passed.
        if ((seen & 32) == 0) {
            this.createdBy = null;
        } else {
            this.createdBy = createdBy;
        }
        if ((seen & 0x40) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
        if ((seen & 0x80) == 0) {
            this.finishedAt = null;
        } else {
            this.finishedAt = finishedAt;
        }
        if ((seen & 256) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seen & 0x200) == 0) {
            this.agent = null;
        } else {
            this.agent = agent;
        }
        if ((seen & 1024) == 0) {
            this.attempt = null;
        } else {
            this.attempt = attempt;
        }
        // Assigned without a bit test because the check at the top already required format's bit.
        this.format = format;
        if ((seen & 0x1000) == 0) {
            this.outputUrl = null;
        } else {
            this.outputUrl = outputUrl;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConvertMeshJob)) {
                return false;
            }
            ConvertMeshJob convertMeshJob = (ConvertMeshJob) obj;
            // Identity returns true early. Otherwise all thirteen fields must match, and createdAt
            // uses Double.compare, which treats NaN as equal to NaN and 0.0 as different from
            // -0.0.
            return j_2.a(getId(), convertMeshJob.getId()) && j_2.a(this.captureId, convertMeshJob.captureId) && j_2.a(this.type, convertMeshJob.type) && j_2.a(this.status, convertMeshJob.status) && Double.compare(this.createdAt, convertMeshJob.createdAt) == 0 && j_2.a(this.createdBy, convertMeshJob.createdBy) && j_2.a(this.startedAt, convertMeshJob.startedAt) && j_2.a(this.finishedAt, convertMeshJob.finishedAt) && j_2.a(this.error, convertMeshJob.error) && j_2.a(this.agent, convertMeshJob.agent) && j_2.a(this.attempt, convertMeshJob.attempt) && j_2.a(this.format, convertMeshJob.format) && j_2.a(this.outputUrl, convertMeshJob.outputUrl);
        }
        return true;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        int errorHash;
        int agentHash;
        // Seeds the hash from the required fields in declaration order (id, captureId, type,
        // status, createdAt). The rest of the method keeps the pattern of adding one field's hash
        // and then multiplying by 31.
        int result = c1_2.a(this.createdAt, (this.status.hashCode() + (this.type.hashCode() + q0_2.f(this.captureId, getId().hashCode() * 31, 31)) * 31) * 31, 31);
        UserInfo userInfo = this.createdBy;
        // A null optional field adds 0, so two instances that are both missing the same optional
        // fields still hash alike.
        int withCreatedBy = (result + (userInfo == null ? 0 : userInfo.hashCode())) * 31;
        Double startedAt = this.startedAt;
        int withStartedAt = (withCreatedBy + (startedAt == null ? 0 : startedAt.hashCode())) * 31;
        Double finishedAt = this.finishedAt;
        int withFinishedAt = (withStartedAt + (finishedAt == null ? 0 : finishedAt.hashCode())) * 31;
        String error = this.error;
        if (error == null) {
            errorHash = 0;
        } else {
            errorHash = error.hashCode();
        }
        int withError = (withFinishedAt + errorHash) * 31;
        String agent = this.agent;
        if (agent == null) {
            agentHash = 0;
        } else {
            agentHash = agent.hashCode();
        }
        int withAgent = (withError + agentHash) * 31;
        Double attempt = this.attempt;
        // attempt's hash (0 if null) is added before format's, which keeps declaration order even
        // though format is required.
        int withFormat = (this.format.hashCode() + (withAgent + (attempt == null ? 0 : attempt.hashCode())) * 31) * 31;
        String outputUrl = this.outputUrl;
        // outputUrl, the last field, is added without a final multiply by 31.
        return withFormat + (outputUrl != null ? outputUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds ConvertMeshJob(id=…, captureId=…, …, outputUrl=…) with every field in declaration
        // order. Null fields appended here print as null.
        StringBuilder builder = b0_2.b("ConvertMeshJob(id=");
        builder.append(getId());
        builder.append(", captureId=");
        builder.append(this.captureId);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", createdBy=");
        builder.append(this.createdBy);
        builder.append(", startedAt=");
        builder.append(this.startedAt);
        builder.append(", finishedAt=");
        builder.append(this.finishedAt);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", agent=");
        builder.append(this.agent);
        builder.append(", attempt=");
        builder.append(this.attempt);
        builder.append(", format=");
        builder.append(this.format);
        builder.append(", outputUrl=");
        return r0_2.g(builder, this.outputUrl, ')');
    }

    /**
     * Gives callers the shared $serializer.INSTANCE through serializer(), so no serializer is
     * created per call.
     */
    public static final class Companion {
        public final KSerializer<ConvertMeshJob> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements a0_2<ConvertMeshJob> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        public static final int $stable;

        static {
            // The 13 slots are indexed in the order of the l calls below. childSerializers,
            // deserialize, serialize and the constructor's bit masks all use those same indices,
            // so adding or reordering a field means updating all of them.
            w0_2 pluginDescriptor = new w0_2("ai.misato.client.core.ConvertMeshJob", INSTANCE, 13);
            pluginDescriptor.l("id", false);
            pluginDescriptor.l("captureId", false);
            pluginDescriptor.l("type", false);
            pluginDescriptor.l("status", false);
            pluginDescriptor.l("createdAt", false);
            // The boolean is true for exactly the fields the constructor treats as optional.
            // format, at index 11, stays false.
            pluginDescriptor.l("createdBy", true);
            pluginDescriptor.l("startedAt", true);
            pluginDescriptor.l("finishedAt", true);
            pluginDescriptor.l("error", true);
            pluginDescriptor.l("agent", true);
            pluginDescriptor.l("attempt", true);
            pluginDescriptor.l("format", false);
            pluginDescriptor.l("outputUrl", true);
            descriptor = pluginDescriptor;
            $stable = 8;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array positions match descriptor indices. Optional fields have their serializer
            // wrapped in i_2.f0, while required ones use it directly.
            KSerializer<?>[] serializers = new KSerializer<?>[13];
            serializers[0] = h1_2.a;
            serializers[1] = h1_2.a;
            serializers[2] = BatchJobType.Companion;
            serializers[3] = BatchJobStatus.Companion;
            serializers[4] = s_2.a;
            // createdBy uses UserInfo's own generated serializer, so nested user data goes through
            // the same kind of descriptor-driven code.
            serializers[5] = i_2.f0(UserInfo.$serializer.INSTANCE);
            serializers[6] = i_2.f0(s_2.a);
            serializers[7] = i_2.f0(s_2.a);
            serializers[8] = i_2.f0(h1_2.a);
            serializers[9] = i_2.f0(h1_2.a);
            serializers[10] = i_2.f0(s_2.a);
            serializers[11] = ExportFormat.Companion;
            serializers[12] = i_2.f0(h1_2.a);
            return serializers;
        }

        @Override
        public ConvertMeshJob deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            // Values are collected into Object locals and cast only when the constructor is
            // called, so the indexed path can fill them in any order.
            a_2 input = decoder.c(descriptor);
            String id = null;
            String captureId;
            Object type;
            Object status;
            double createdAt;
            Object createdBy;
            Object startedAt;
            Object finishedAt;
            Object error;
            Object agent;
            Object attempt;
            Object format;
            Object outputUrl;
            int seen;
            if (input.W()) {
                // Sequential input: every element arrives in declaration order.
                id = input.P(descriptor, 0);
                captureId = input.P(descriptor, 1);
                type = input.a0(descriptor, 2, BatchJobType.Companion, null);
                status = input.a0(descriptor, 3, BatchJobStatus.Companion, null);
                createdAt = input.e0(descriptor, 4);
                createdBy = input.d0(descriptor, 5, UserInfo.$serializer.INSTANCE, null);
                startedAt = input.d0(descriptor, 6, s_2.a, null);
                finishedAt = input.d0(descriptor, 7, s_2.a, null);
                error = input.d0(descriptor, 8, h1_2.a, null);
                agent = input.d0(descriptor, 9, h1_2.a, null);
                attempt = input.d0(descriptor, 10, s_2.a, null);
                format = input.a0(descriptor, 11, ExportFormat.Companion, null);
                outputUrl = input.d0(descriptor, 12, h1_2.a, null);
                // 8191 sets all 13 bits (2^13 − 1), because this path reads every element and
                // nothing can be missing.
                seen = 8191;
            } else {
                // These starting values stand for fields never read on the indexed path. seen
                // records which fields did arrive, and the constructor replaces unread optional
                // fields with null. createdAt's 0.0 is never kept, because a missing createdAt
                // fails the required mask.
                captureId = null;
                type = null;
                status = null;
                createdAt = 0.0;
                createdBy = null;
                startedAt = null;
                finishedAt = null;
                error = null;
                agent = null;
                attempt = null;
                format = null;
                outputUrl = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // The returned index chooses the field. -1 ends the loop. Each index n from 0
                    // to 12 sets bit 1 << n; for example, index 11 (format) sets 0x800. Any other
                    // index throws q_2.
                    int index = input.V(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = input.P(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            captureId = input.P(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            type = input.a0(descriptor, 2, BatchJobType.Companion, type);
                            seen |= 4;
                            break;
                        case 3:
                            status = input.a0(descriptor, 3, BatchJobStatus.Companion, status);
                            seen |= 8;
                            break;
                        case 4:
                            createdAt = input.e0(descriptor, 4);
                            seen |= 0x10;
                            break;
                        case 5:
                            createdBy = input.d0(descriptor, 5, UserInfo.$serializer.INSTANCE, createdBy);
                            seen |= 0x20;
                            break;
                        case 6:
                            startedAt = input.d0(descriptor, 6, s_2.a, startedAt);
                            seen |= 0x40;
                            break;
                        case 7:
                            finishedAt = input.d0(descriptor, 7, s_2.a, finishedAt);
                            seen |= 0x80;
                            break;
                        case 8:
                            error = input.d0(descriptor, 8, h1_2.a, error);
                            seen |= 0x100;
                            break;
                        case 9:
                            agent = input.d0(descriptor, 9, h1_2.a, agent);
                            seen |= 0x200;
                            break;
                        case 10:
                            attempt = input.d0(descriptor, 10, s_2.a, attempt);
                            seen |= 0x400;
                            break;
                        case 11:
                            format = input.a0(descriptor, 11, ExportFormat.Companion, format);
                            seen |= 0x800;
                            break;
                        case 12:
                            outputUrl = input.d0(descriptor, 12, h1_2.a, outputUrl);
                            seen |= 0x1000;
                            break;
                        default:
                            throw new q_2(index);
                    }
                }
            }
            // The structure is closed before construction. A missing required field is therefore
            // detected by the constructor's mask check, not by this loop.
            input.b(descriptor);
            return new ConvertMeshJob(seen, id, captureId, (BatchJobType) type, (BatchJobStatus) status, createdAt, (UserInfo) createdBy, (Double) startedAt, (Double) finishedAt, (String) error, (String) agent, (Double) attempt, (ExportFormat) format, (String) outputUrl);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ConvertMeshJob value) {
            SerialDescriptor descriptor = getDescriptor();
            // Required elements (indices 0–4 and 11) are always written. Each optional element is
            // written under the same index that its decode branch reads.
            b_2 output = encoder.c_5(descriptor);
            output.j0(0, value.getId(), descriptor);
            output.j0(1, value.captureId, descriptor);
            output.B(descriptor, 2, BatchJobType.Companion, value.type);
            output.B(descriptor, 3, BatchJobStatus.Companion, value.status);
            output.h0(descriptor, 4, value.createdAt);
            // Optional fields are written when set or when the format asks for defaults.
            if (output.p0(descriptor) || value.createdBy != null) {
                output.K(descriptor, 5, UserInfo.$serializer.INSTANCE, value.createdBy);
            }
            if (output.p0(descriptor) || value.startedAt != null) {
                output.K(descriptor, 6, s_2.a, value.startedAt);
            }
            if (output.p0(descriptor) || value.finishedAt != null) {
                output.K(descriptor, 7, s_2.a, value.finishedAt);
            }
            if (output.p0(descriptor) || value.error != null) {
                output.K(descriptor, 8, h1_2.a, value.error);
            }
            if (output.p0(descriptor) || value.agent != null) {
                output.K(descriptor, 9, h1_2.a, value.agent);
            }
            if (output.p0(descriptor) || value.attempt != null) {
                output.K(descriptor, 10, s_2.a, value.attempt);
            }
            // format is always written, in its declaration position between attempt and outputUrl.
            output.B(descriptor, 11, ExportFormat.Companion, value.format);
            if (output.p0(descriptor) || value.outputUrl != null) {
                output.K(descriptor, 12, h1_2.a, value.outputUrl);
            }
            output.b(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters; this returns the shared d_2.C array.
            return d_2.C;
        }
    }
}
