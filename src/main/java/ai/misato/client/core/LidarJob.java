/*
 * Represents one job record of 25 fields with value equality, hashing and text output, and
 * converts it to and from kotlinx.serialization elements through the nested serializer. Decoding
 * reads elements by index into locals and records which indices arrived in a 25-bit mask. It then
 * hands the mask and values to the constructor, which rejects a record missing any of six required
 * elements and nulls any optional field whose bit is clear. Encoding writes the required elements
 * unconditionally and each optional one only under a per-element test. One element index per field
 * is shared by the descriptor, child serializer array, decode switch, mask bits and encode calls,
 * so all of them must stay aligned.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import model.Identifiable;
import model.JobStatus;
import model.JobType;

import fo.m_2;

import io.e0_2;
import io.f0_2;
import io.g_2;
import io.m0_2;
import io.m1_2;
import io.y_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LidarJob implements Identifiable {
    /**
     * Single companion whose serializer() hands out the shared $serializer instance, so every
     * caller encodes and decodes through the same descriptor.
     */
    public static final Companion Companion = new Companion();
    /**
     * Element 0, mask bit 1; required on decode, and the constructor stores it without a null
     * fallback, as it does for captureId, type, status, createdAt and numKeyframes.
     */
    public final String id;
    public final String captureId;
    public final JobType type;
    public final JobStatus status;
    public final double createdAt;
    public final UserTrackingInfo createdBy;
    /**
     * From here the boxed fields are optional elements: the constructor sets each one to null when
     * its mask bit was not set during decoding.
     */
    public final Double startedAt;
    public final Double finishedAt;
    public final String error;
    public final String agent;
    public final Double attempt;
    public final String parentJobId;
    /**
     * Element 12, mask bit 4096; a required primitive, so a decoded record that lacks it is
     * rejected rather than defaulting to 0.
     */
    public final int numKeyframes;
    public final Integer vertexCount;
    public final Float surfaceArea;
    public final Boolean roomplan;
    public final Double maxQueueTimeFactor;
    public final Double timeEstimate;
    public final String sessionUrl;
    public final String preprocessJobId;
    public final Boolean deblur;
    public final Boolean sfm;
    public final Boolean refineDepth;
    public final Boolean computeMetrics;
    /**
     * Element 24, the highest index, mask bit 16777216 (1 << 24).
     */
    public final LidarMetrics metrics;

    public static final class Companion {
        public final KSerializer serializer() {
            return LidarJob.$serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut; an object always equals itself, so no field comparison is needed.
        if (this == obj) {
            return true;
        }
        // Anything that is not a LidarJob, including null, is unequal.
        if (!(obj instanceof ai.misato.client.core.LidarJob)) {
            return false;
        }
        ai.misato.client.core.LidarJob other = (ai.misato.client.core.LidarJob) obj;
        // Fields are compared in declaration order, and the first mismatch ends the check with
        // false.
        if (!u0_2.i(this.id, other.id)) {
            return false;
        }
        if (!u0_2.i(this.captureId, other.captureId)) {
            return false;
        }
        if (!u0_2.i(this.type, other.type)) {
            return false;
        }
        if (!u0_2.i(this.status, other.status)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator on primitives.
        if (Double.compare(this.createdAt, other.createdAt) != 0) {
            return false;
        }
        if (!u0_2.i(this.createdBy, other.createdBy)) {
            return false;
        }
        if (!u0_2.i(this.startedAt, other.startedAt)) {
            return false;
        }
        if (!u0_2.i(this.finishedAt, other.finishedAt)) {
            return false;
        }
        if (!u0_2.i(this.error, other.error)) {
            return false;
        }
        if (!u0_2.i(this.agent, other.agent)) {
            return false;
        }
        if (!u0_2.i(this.attempt, other.attempt)) {
            return false;
        }
        if (!u0_2.i(this.parentJobId, other.parentJobId)) {
            return false;
        }
        // Primitive int, so a plain inequality test is enough here.
        if (this.numKeyframes != other.numKeyframes) {
            return false;
        }
        if (!u0_2.i(this.vertexCount, other.vertexCount)) {
            return false;
        }
        if (!u0_2.i(this.surfaceArea, other.surfaceArea)) {
            return false;
        }
        if (!u0_2.i(this.roomplan, other.roomplan)) {
            return false;
        }
        if (!u0_2.i(this.maxQueueTimeFactor, other.maxQueueTimeFactor)) {
            return false;
        }
        if (!u0_2.i(this.timeEstimate, other.timeEstimate)) {
            return false;
        }
        if (!u0_2.i(this.sessionUrl, other.sessionUrl)) {
            return false;
        }
        if (!u0_2.i(this.preprocessJobId, other.preprocessJobId)) {
            return false;
        }
        if (!u0_2.i(this.deblur, other.deblur)) {
            return false;
        }
        if (!u0_2.i(this.sfm, other.sfm)) {
            return false;
        }
        if (!u0_2.i(this.refineDepth, other.refineDepth)) {
            return false;
        }
        if (!u0_2.i(this.computeMetrics, other.computeMetrics)) {
            return false;
        }
        if (!u0_2.i(this.metrics, other.metrics)) {
            return false;
        }
        // Reached only when all 25 fields matched.
        return true;
    }

    @Override
    public final String getId() {
        // Satisfies Identifiable with the required id element.
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order: each step adds one field's contribution to the
        // running value and multiplies by 31. id, type and status are dereferenced directly, so
        // they must be non-null here; the constructor's mask check covers their presence when
        // decoding.
        int result = this.id.hashCode() * 31;
        int result2 = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.captureId, result, 31);
        int result3 = (this.type.hashCode() + result2) * 31;
        int result4 = (this.status.hashCode() + result3) * 31;
        int result5 = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, result4, 31);
        // A null optional field contributes 0. For example, if result5 were 7 and createdBy null,
        // result6 = (7 + 0) * 31 = 217.
        int result6 = (result5 + (this.createdBy == null ? 0 : this.createdBy.hashCode())) * 31;
        int result7 = (result6 + (this.startedAt == null ? 0 : this.startedAt.hashCode())) * 31;
        int result8 = (result7 + (this.finishedAt == null ? 0 : this.finishedAt.hashCode())) * 31;
        int result9 = (result8 + (this.error == null ? 0 : this.error.hashCode())) * 31;
        int result10 = (result9 + (this.agent == null ? 0 : this.agent.hashCode())) * 31;
        int result11 = (result10 + (this.attempt == null ? 0 : this.attempt.hashCode())) * 31;
        int result12 = (result11 + (this.parentJobId == null ? 0 : this.parentJobId.hashCode())) * 31;
        int result13 = com.google.android.gms.internal.firebase_auth_api.a_2.d(this.numKeyframes, result12, 31);
        int result14 = (result13 + (this.vertexCount == null ? 0 : this.vertexCount.hashCode())) * 31;
        int result15 = (result14 + (this.surfaceArea == null ? 0 : this.surfaceArea.hashCode())) * 31;
        int result16 = (result15 + (this.roomplan == null ? 0 : this.roomplan.hashCode())) * 31;
        int result17 = (result16 + (this.maxQueueTimeFactor == null ? 0 : this.maxQueueTimeFactor.hashCode())) * 31;
        int result18 = (result17 + (this.timeEstimate == null ? 0 : this.timeEstimate.hashCode())) * 31;
        int result19 = (result18 + (this.sessionUrl == null ? 0 : this.sessionUrl.hashCode())) * 31;
        int result20 = (result19 + (this.preprocessJobId == null ? 0 : this.preprocessJobId.hashCode())) * 31;
        int result21 = (result20 + (this.deblur == null ? 0 : this.deblur.hashCode())) * 31;
        int result22 = (result21 + (this.sfm == null ? 0 : this.sfm.hashCode())) * 31;
        int result23 = (result22 + (this.refineDepth == null ? 0 : this.refineDepth.hashCode())) * 31;
        int result24 = (result23 + (this.computeMetrics == null ? 0 : this.computeMetrics.hashCode())) * 31;
        LidarMetrics lidarMetrics = this.metrics;
        // The last field is added without a trailing multiply by 31, so the final value is
        // result24 plus the metrics hash, or result24 alone when metrics is null.
        return result24 + (lidarMetrics == null ? 0 : lidarMetrics.hashCode());
    }

    @Override
    public final String toString() {
        // Lists all 25 fields in declaration order; string concatenation prints an absent optional
        // field as "null".
        return "LidarJob(id=" + this.id + ", captureId=" + this.captureId + ", type=" + this.type + ", status=" + this.status + ", createdAt=" + this.createdAt + ", createdBy=" + this.createdBy + ", startedAt=" + this.startedAt + ", finishedAt=" + this.finishedAt + ", error=" + this.error + ", agent=" + this.agent + ", attempt=" + this.attempt + ", parentJobId=" + this.parentJobId + ", numKeyframes=" + this.numKeyframes + ", vertexCount=" + this.vertexCount + ", surfaceArea=" + this.surfaceArea + ", roomplan=" + this.roomplan + ", maxQueueTimeFactor=" + this.maxQueueTimeFactor + ", timeEstimate=" + this.timeEstimate + ", sessionUrl=" + this.sessionUrl + ", preprocessJobId=" + this.preprocessJobId + ", deblur=" + this.deblur + ", sfm=" + this.sfm + ", refineDepth=" + this.refineDepth + ", computeMetrics=" + this.computeMetrics + ", metrics=" + this.metrics + ")";
    }

    /**
     * Serializer for the 25-element structure. It is used through Companion.serializer() and
     * referenced by its own constructor check.
     */
    public static final class $serializer implements f0_2 {
        /**
         * Sole instance; the private constructor below prevents others.
         */
        public static final ai.misato.client.core.LidarJob.$serializer INSTANCE = new ai.misato.client.core.LidarJob.$serializer();
        /**
         * Built once in the static block and returned by getDescriptor() on every call.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final int $stable = 0;

        static {
            // The element count of 25 must match the childSerializers array size, the decode
            // switch cases and the highest mask bit (1 << 24).
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("ai.misato.client.core.LidarJob", INSTANCE, 25);
            // In kotlinx.serialization the second addElement argument is the isOptional flag. Only
            // elements 0 to 4 and 12 are marked non-optional, matching the required mask 4127 in
            // the constructor.
            descriptor2.addElement("id", false);
            descriptor2.addElement("captureId", false);
            descriptor2.addElement("type", false);
            descriptor2.addElement("status", false);
            descriptor2.addElement("createdAt", false);
            // The first optional element. Every element from here on, except numKeyframes at index
            // 12, is marked optional.
            descriptor2.addElement("createdBy", true);
            descriptor2.addElement("startedAt", true);
            descriptor2.addElement("finishedAt", true);
            descriptor2.addElement("error", true);
            descriptor2.addElement("agent", true);
            descriptor2.addElement("attempt", true);
            descriptor2.addElement("parentJobId", true);
            descriptor2.addElement("numKeyframes", false);
            descriptor2.addElement("vertexCount", true);
            descriptor2.addElement("surfaceArea", true);
            descriptor2.addElement("roomplan", true);
            descriptor2.addElement("maxQueueTimeFactor", true);
            descriptor2.addElement("timeEstimate", true);
            descriptor2.addElement("sessionUrl", true);
            descriptor2.addElement("preprocessJobId", true);
            descriptor2.addElement("deblur", true);
            descriptor2.addElement("sfm", true);
            descriptor2.addElement("refineDepth", true);
            descriptor2.addElement("computeMetrics", true);
            descriptor2.addElement("metrics", true);
            descriptor = descriptor2;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // One entry per element index, in descriptor order.
            KSerializer[] kSerializer = new KSerializer[25];
            // Entries 0 to 4 and 12, the required elements, are used directly.
            kSerializer[0] = m1_2.a;
            kSerializer[1] = m1_2.a;
            kSerializer[2] = JobType.Companion;
            kSerializer[3] = JobStatus.Companion;
            kSerializer[4] = y_2.a;
            // Entries 5 to 11 and 13 to 24, the optional elements, all pass through h8.a_2.w.
            kSerializer[5] = h8.a_2.w(UserTrackingInfo.$serializer.INSTANCE);
            kSerializer[6] = h8.a_2.w(y_2.a);
            kSerializer[7] = h8.a_2.w(y_2.a);
            kSerializer[8] = h8.a_2.w(m1_2.a);
            kSerializer[9] = h8.a_2.w(m1_2.a);
            kSerializer[10] = h8.a_2.w(y_2.a);
            kSerializer[11] = h8.a_2.w(m1_2.a);
            kSerializer[12] = m0_2.a;
            kSerializer[13] = h8.a_2.w(m0_2.a);
            // Only surfaceArea uses e0_2.a; it is the sole Float field.
            kSerializer[14] = h8.a_2.w(e0_2.a);
            kSerializer[15] = h8.a_2.w(g_2.a);
            kSerializer[16] = h8.a_2.w(y_2.a);
            kSerializer[17] = h8.a_2.w(y_2.a);
            kSerializer[18] = h8.a_2.w(m1_2.a);
            kSerializer[19] = h8.a_2.w(m1_2.a);
            kSerializer[20] = h8.a_2.w(g_2.a);
            kSerializer[21] = h8.a_2.w(g_2.a);
            kSerializer[22] = h8.a_2.w(g_2.a);
            kSerializer[23] = h8.a_2.w(g_2.a);
            // The nested metrics structure uses its own generated serializer instance.
            kSerializer[24] = h8.a_2.w(LidarMetrics.$serializer.INSTANCE);
            return kSerializer;
        }

        @Override
        public ai.misato.client.core.LidarJob deserialize(Decoder decoder) {
            // The same descriptor is passed to every element read below, and it is also passed to
            // the closing call after the reads.
            SerialDescriptor descriptor2 = getDescriptor();
            ho.a_2 input = decoder.c(descriptor2);
            String id;
            String captureId;
            JobType type;
            JobStatus status;
            double createdAt;
            UserTrackingInfo createdBy;
            Double startedAt;
            Double finishedAt;
            String error;
            String agent;
            Double attempt;
            String parentJobId;
            // Locals mirror the 25 fields so that values can be collected in any order before the
            // constructor validates them.
            int numKeyframes;
            Integer vertexCount;
            Float surfaceArea;
            Boolean roomplan;
            Double maxQueueTimeFactor;
            Double timeEstimate;
            String sessionUrl;
            String preprocessJobId;
            Boolean deblur;
            Boolean sfm;
            Boolean refineDepth;
            Boolean computeMetrics;
            LidarMetrics metrics;
            // Bit i of seen is set when element i has been read; the constructor uses it to tell
            // absent elements from present ones.
            int seen;
            // When input.y() is true, all 25 elements are read once in index order with null as
            // the previous value, and the mask is filled completely.
            if (input.y()) {
                id = input.u(descriptor2, 0);
                captureId = input.u(descriptor2, 1);
                type = (JobType) input.g(descriptor2, 2, JobType.Companion, null);
                status = (JobStatus) input.g(descriptor2, 3, JobStatus.Companion, null);
                createdAt = input.B(descriptor2, 4);
                createdBy = (UserTrackingInfo) input.z(descriptor2, 5, UserTrackingInfo.$serializer.INSTANCE, null);
                startedAt = (Double) input.z(descriptor2, 6, y_2.a, null);
                finishedAt = (Double) input.z(descriptor2, 7, y_2.a, null);
                error = (String) input.z(descriptor2, 8, m1_2.a, null);
                agent = (String) input.z(descriptor2, 9, m1_2.a, null);
                attempt = (Double) input.z(descriptor2, 10, y_2.a, null);
                parentJobId = (String) input.z(descriptor2, 11, m1_2.a, null);
                numKeyframes = input.l(descriptor2, 12);
                vertexCount = (Integer) input.z(descriptor2, 13, m0_2.a, null);
                surfaceArea = (Float) input.z(descriptor2, 14, e0_2.a, null);
                roomplan = (Boolean) input.z(descriptor2, 15, g_2.a, null);
                maxQueueTimeFactor = (Double) input.z(descriptor2, 16, y_2.a, null);
                timeEstimate = (Double) input.z(descriptor2, 17, y_2.a, null);
                sessionUrl = (String) input.z(descriptor2, 18, m1_2.a, null);
                preprocessJobId = (String) input.z(descriptor2, 19, m1_2.a, null);
                deblur = (Boolean) input.z(descriptor2, 20, g_2.a, null);
                sfm = (Boolean) input.z(descriptor2, 21, g_2.a, null);
                refineDepth = (Boolean) input.z(descriptor2, 22, g_2.a, null);
                computeMetrics = (Boolean) input.z(descriptor2, 23, g_2.a, null);
                metrics = (LidarMetrics) input.z(descriptor2, 24, LidarMetrics.$serializer.INSTANCE, null);
                // all 25 elements present
                seen = 33554431;
            } else {
                // Placeholder starting values. The primitives createdAt and numKeyframes begin at
                // 0.0 and 0, but the constructor's required-bit check rejects any result in which
                // these placeholders were never overwritten.
                id = null;
                captureId = null;
                type = null;
                status = null;
                createdAt = 0.0d;
                createdBy = null;
                startedAt = null;
                finishedAt = null;
                error = null;
                agent = null;
                attempt = null;
                parentJobId = null;
                numKeyframes = 0;
                vertexCount = null;
                surfaceArea = null;
                roomplan = null;
                maxQueueTimeFactor = null;
                timeEstimate = null;
                sessionUrl = null;
                preprocessJobId = null;
                deblur = null;
                sfm = null;
                refineDepth = null;
                computeMetrics = null;
                metrics = null;
                // No element has been seen yet when the loop starts.
                seen = 0;
                boolean reading = true;
                // Reads elements in whatever order the index calls return them. If an index
                // repeats, the later read replaces the earlier value, and OR-ing the same bit
                // again leaves the mask unchanged.
                while (reading) {
                    int index = input.x(descriptor2);
                    switch (index) {
                        // An index of -1 ends the loop; any element not reached by then keeps its
                        // placeholder and an unset bit.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // Each case sets bit 1 << index. For example, index 0 ORs in 1 and
                            // index 3 ORs in 8.
                            id = input.u(descriptor2, 0);
                            seen |= 1;
                            break;
                        case 1:
                            captureId = input.u(descriptor2, 1);
                            seen |= 2;
                            break;
                        case 2:
                            // The current local is passed as the previous value, unlike the
                            // one-pass branch above, which always passes null.
                            type = (JobType) input.g(descriptor2, 2, JobType.Companion, type);
                            seen |= 4;
                            break;
                        case 3:
                            status = (JobStatus) input.g(descriptor2, 3, JobStatus.Companion, status);
                            seen |= 8;
                            break;
                        case 4:
                            createdAt = input.B(descriptor2, 4);
                            seen |= 16;
                            break;
                        case 5:
                            createdBy = (UserTrackingInfo) input.z(descriptor2, 5, UserTrackingInfo.$serializer.INSTANCE, createdBy);
                            seen |= 32;
                            break;
                        case 6:
                            startedAt = (Double) input.z(descriptor2, 6, y_2.a, startedAt);
                            seen |= 64;
                            break;
                        case 7:
                            finishedAt = (Double) input.z(descriptor2, 7, y_2.a, finishedAt);
                            seen |= 128;
                            break;
                        case 8:
                            error = (String) input.z(descriptor2, 8, m1_2.a, error);
                            seen |= 256;
                            break;
                        case 9:
                            agent = (String) input.z(descriptor2, 9, m1_2.a, agent);
                            seen |= 512;
                            break;
                        case 10:
                            attempt = (Double) input.z(descriptor2, 10, y_2.a, attempt);
                            seen |= 1024;
                            break;
                        case 11:
                            parentJobId = (String) input.z(descriptor2, 11, m1_2.a, parentJobId);
                            seen |= 2048;
                            break;
                        case 12:
                            // numKeyframes sets bit 4096, one of the six required bits.
                            numKeyframes = input.l(descriptor2, 12);
                            seen |= 4096;
                            break;
                        case 13:
                            vertexCount = (Integer) input.z(descriptor2, 13, m0_2.a, vertexCount);
                            seen |= 8192;
                            break;
                        case 14:
                            surfaceArea = (Float) input.z(descriptor2, 14, e0_2.a, surfaceArea);
                            seen |= 16384;
                            break;
                        case 15:
                            roomplan = (Boolean) input.z(descriptor2, 15, g_2.a, roomplan);
                            seen |= 32768;
                            break;
                        case 16:
                            maxQueueTimeFactor = (Double) input.z(descriptor2, 16, y_2.a, maxQueueTimeFactor);
                            seen |= 65536;
                            break;
                        case 17:
                            timeEstimate = (Double) input.z(descriptor2, 17, y_2.a, timeEstimate);
                            seen |= 131072;
                            break;
                        case 18:
                            sessionUrl = (String) input.z(descriptor2, 18, m1_2.a, sessionUrl);
                            seen |= 262144;
                            break;
                        case 19:
                            preprocessJobId = (String) input.z(descriptor2, 19, m1_2.a, preprocessJobId);
                            seen |= 524288;
                            break;
                        case 20:
                            deblur = (Boolean) input.z(descriptor2, 20, g_2.a, deblur);
                            seen |= 1048576;
                            break;
                        case 21:
                            sfm = (Boolean) input.z(descriptor2, 21, g_2.a, sfm);
                            seen |= 2097152;
                            break;
                        case 22:
                            refineDepth = (Boolean) input.z(descriptor2, 22, g_2.a, refineDepth);
                            seen |= 4194304;
                            break;
                        case 23:
                            computeMetrics = (Boolean) input.z(descriptor2, 23, g_2.a, computeMetrics);
                            seen |= 8388608;
                            break;
                        case 24:
                            // The top bit, 1 << 24 = 16777216. With all 25 bits set, the mask
                            // equals 33554431, the value the one-pass branch uses.
                            metrics = (LidarMetrics) input.z(descriptor2, 24, LidarMetrics.$serializer.INSTANCE, metrics);
                            seen |= 16777216;
                            break;
                        default:
                            // Any index outside 0 to 24 aborts decoding, and the exception carries
                            // that index.
                            throw new m_2(index);
                    }
                }
            }
            // Runs after the last element in both branches and before the instance is built.
            input.a(descriptor2);
            // The mask travels with the values. For example, an input with only the six required
            // elements plus metrics gives seen = 4127 | 16777216 = 16781343; the constructor
            // accepts it and leaves the other optional fields null.
            return new ai.misato.client.core.LidarJob(seen, id, captureId, type, status, createdAt, createdBy, startedAt, finishedAt, error, agent, attempt, parentJobId, numKeyframes, vertexCount, surfaceArea, roomplan, maxQueueTimeFactor, timeEstimate, sessionUrl, preprocessJobId, deblur, sfm, refineDepth, computeMetrics, metrics);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes elements against the same descriptor and indices used for decoding, so a value
         * written here is read back into the same fields.
         */
        public void serialize(Encoder encoder, ai.misato.client.core.LidarJob value) {
            SerialDescriptor descriptor2 = getDescriptor();
            ho.b_2 output = encoder.c(descriptor2);
            // The six required elements, 0 to 4 and 12, are written unconditionally and in index
            // order.
            output.C(0, value.id, descriptor2);
            output.C(1, value.captureId, descriptor2);
            output.f(descriptor2, 2, JobType.Companion, value.type);
            output.f(descriptor2, 3, JobStatus.Companion, value.status);
            output.A(descriptor2, 4, value.createdAt);
            // An optional element is written when output.F(descriptor2) is true or the field is
            // non-null. A null field under a false F is left out, and the decoder then restores it
            // as null through the cleared mask bit.
            if (output.F(descriptor2) || value.createdBy != null) {
                output.t(descriptor2, 5, UserTrackingInfo.$serializer.INSTANCE, value.createdBy);
            }
            if (output.F(descriptor2) || value.startedAt != null) {
                output.t(descriptor2, 6, y_2.a, value.startedAt);
            }
            if (output.F(descriptor2) || value.finishedAt != null) {
                output.t(descriptor2, 7, y_2.a, value.finishedAt);
            }
            if (output.F(descriptor2) || value.error != null) {
                output.t(descriptor2, 8, m1_2.a, value.error);
            }
            if (output.F(descriptor2) || value.agent != null) {
                output.t(descriptor2, 9, m1_2.a, value.agent);
            }
            if (output.F(descriptor2) || value.attempt != null) {
                output.t(descriptor2, 10, y_2.a, value.attempt);
            }
            if (output.F(descriptor2) || value.parentJobId != null) {
                output.t(descriptor2, 11, m1_2.a, value.parentJobId);
            }
            // The required numKeyframes sits between the optional indices 11 and 13 and has no
            // condition.
            output.l(12, value.numKeyframes, descriptor2);
            if (output.F(descriptor2) || value.vertexCount != null) {
                output.t(descriptor2, 13, m0_2.a, value.vertexCount);
            }
            if (output.F(descriptor2) || value.surfaceArea != null) {
                output.t(descriptor2, 14, e0_2.a, value.surfaceArea);
            }
            if (output.F(descriptor2) || value.roomplan != null) {
                output.t(descriptor2, 15, g_2.a, value.roomplan);
            }
            if (output.F(descriptor2) || value.maxQueueTimeFactor != null) {
                output.t(descriptor2, 16, y_2.a, value.maxQueueTimeFactor);
            }
            if (output.F(descriptor2) || value.timeEstimate != null) {
                output.t(descriptor2, 17, y_2.a, value.timeEstimate);
            }
            if (output.F(descriptor2) || value.sessionUrl != null) {
                output.t(descriptor2, 18, m1_2.a, value.sessionUrl);
            }
            if (output.F(descriptor2) || value.preprocessJobId != null) {
                output.t(descriptor2, 19, m1_2.a, value.preprocessJobId);
            }
            if (output.F(descriptor2) || value.deblur != null) {
                output.t(descriptor2, 20, g_2.a, value.deblur);
            }
            if (output.F(descriptor2) || value.sfm != null) {
                output.t(descriptor2, 21, g_2.a, value.sfm);
            }
            if (output.F(descriptor2) || value.refineDepth != null) {
                output.t(descriptor2, 22, g_2.a, value.refineDepth);
            }
            if (output.F(descriptor2) || value.computeMetrics != null) {
                output.t(descriptor2, 23, g_2.a, value.computeMetrics);
            }
            if (output.F(descriptor2) || value.metrics != null) {
                output.t(descriptor2, 24, LidarMetrics.$serializer.INSTANCE, value.metrics);
            }
            // Called once after the last element, mirroring the closing call in deserialize.
            output.a(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; a value that is not a LidarJob fails the cast with
            // ClassCastException before anything is written.
            serialize(encoder, (ai.misato.client.core.LidarJob) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return se.a_2.a;
        }
    }

    /**
     * Takes the decoder's presence mask as its first argument, followed by all 25 field values in
     * element order. It checks that the required bits are set, then copies each value, replacing
     * any optional one whose bit is clear with null.
     */
    public LidarJob(int seen1, String id2, String captureId2, JobType type2, JobStatus status2, double createdAt2, UserTrackingInfo createdBy2, Double startedAt2, Double finishedAt2, String error2, String agent2, Double attempt2, String parentJobId2, int numKeyframes2, Integer vertexCount2, Float surfaceArea2, Boolean roomplan2, Double maxQueueTimeFactor2, Double timeEstimate2, String sessionUrl2, String preprocessJobId2, Boolean deblur2, Boolean sfm2, Boolean refineDepth2, Boolean computeMetrics2, LidarMetrics metrics2) {
        // the required elements (id, captureId, type, status, createdAt, numKeyframes) must all be present
        if ((4127 & seen1) != 4127) {
            // The required mask is 4127 = 1 + 2 + 4 + 8 + 16 + 4096, covering bits 0 to 4 and bit
            // 12. If the helper returns rather than throwing, throw null raises a
            // NullPointerException, so construction never completes with a required element
            // missing.
            se.a_2.Y(seen1, 4127, ai.misato.client.core.LidarJob.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Required values are stored as given; the mask check only proves they were read, not that
        // they are non-null.
        this.id = id2;
        this.captureId = captureId2;
        this.type = type2;
        this.status = status2;
        this.createdAt = createdAt2;
        // Bit 32 is element 5. A clear bit discards createdBy2 even if a non-null value was passed
        // in.
        if ((seen1 & 32) == 0) {
            this.createdBy = null;
        } else {
            this.createdBy = createdBy2;
        }
        if ((seen1 & 64) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt2;
        }
        if ((seen1 & 128) == 0) {
            this.finishedAt = null;
        } else {
            this.finishedAt = finishedAt2;
        }
        if ((seen1 & 256) == 0) {
            this.error = null;
        } else {
            this.error = error2;
        }
        if ((seen1 & 512) == 0) {
            this.agent = null;
        } else {
            this.agent = agent2;
        }
        if ((seen1 & 1024) == 0) {
            this.attempt = null;
        } else {
            this.attempt = attempt2;
        }
        if ((seen1 & 2048) == 0) {
            this.parentJobId = null;
        } else {
            this.parentJobId = parentJobId2;
        }
        // Required primitive, stored without a bit test because bit 4096 was checked above.
        this.numKeyframes = numKeyframes2;
        if ((seen1 & 8192) == 0) {
            this.vertexCount = null;
        } else {
            this.vertexCount = vertexCount2;
        }
        if ((seen1 & 16384) == 0) {
            this.surfaceArea = null;
        } else {
            this.surfaceArea = surfaceArea2;
        }
        // From here the constant is written first in each test; (32768 & seen1) and (seen1 &
        // 32768) give the same result.
        if ((32768 & seen1) == 0) {
            this.roomplan = null;
        } else {
            this.roomplan = roomplan2;
        }
        if ((65536 & seen1) == 0) {
            this.maxQueueTimeFactor = null;
        } else {
            this.maxQueueTimeFactor = maxQueueTimeFactor2;
        }
        if ((131072 & seen1) == 0) {
            this.timeEstimate = null;
        } else {
            this.timeEstimate = timeEstimate2;
        }
        if ((262144 & seen1) == 0) {
            this.sessionUrl = null;
        } else {
            this.sessionUrl = sessionUrl2;
        }
        if ((524288 & seen1) == 0) {
            this.preprocessJobId = null;
        } else {
            this.preprocessJobId = preprocessJobId2;
        }
        if ((1048576 & seen1) == 0) {
            this.deblur = null;
        } else {
            this.deblur = deblur2;
        }
        if ((2097152 & seen1) == 0) {
            this.sfm = null;
        } else {
            this.sfm = sfm2;
        }
        if ((4194304 & seen1) == 0) {
            this.refineDepth = null;
        } else {
            this.refineDepth = refineDepth2;
        }
        if ((8388608 & seen1) == 0) {
            this.computeMetrics = null;
        } else {
            this.computeMetrics = computeMetrics2;
        }
        // The highest optional bit. With it clear, metrics stays null and contributes 0 to
        // hashCode.
        if ((seen1 & 16777216) == 0) {
            this.metrics = null;
        } else {
            this.metrics = metrics2;
        }
    }
}
