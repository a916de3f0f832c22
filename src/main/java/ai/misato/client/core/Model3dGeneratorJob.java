/*
 * Holds one 3D generator job record and converts it to and from kotlinx.serialization formats. The
 * nested $serializer describes fourteen elements in a fixed order. deserialize collects them into
 * locals along with a bit mask of which element indices were seen, then hands both to the bit-mask
 * constructor. That constructor stops unless all six required elements are present, and sets
 * absent optional ones to null. serialize writes the required elements every time and each
 * optional one under a check, and Companion.serializer returns the single serializer instance
 * built in the static block.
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

/**
 * getId returns id to satisfy Identifiable, while equality and hashing cover all fourteen fields.
 */
public final class Model3dGeneratorJob implements Identifiable {

    /**
     * The only Companion instance; its serializer() returns $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    /**
     * Serial element 0, required: like the other required fields, it is copied from the
     * constructor argument with no bit check.
     */
    public final String id;
    public final String captureId;
    public final JobType type;
    public final JobStatus status;
    /**
     * Required and primitive. When createdAt is missing from the input, bit 16 is clear and
     * construction stops, so the 0.0 placeholder used while decoding never reaches an object.
     */
    public final double createdAt;
    /**
     * Optional element 5; null whenever bit 32 of the constructor's seen mask is clear.
     */
    public final UserTrackingInfo createdBy;
    /**
     * Boxed Double, unlike createdAt, so an absent value can be null; finishedAt and attempt
     * follow the same rule.
     */
    public final Double startedAt;
    public final Double finishedAt;
    public final String error;
    public final String agent;
    public final Double attempt;
    public final String parentJobId;
    /**
     * Element 12 is required even though it sits among optional elements; its bit 4096 is part of
     * the required mask 4127.
     */
    public final String imagePrompt;
    /**
     * Optional element 13; null when bit 8192 is clear.
     */
    public final Model3dGeneratorOutputUrls outputUrls;


    /**
     * Element indices 0 to 13 tie together childSerializers, the descriptor built in the static
     * block, the deserialize switch and the serialize writes. Reordering one of these without the
     * others would put values into the wrong fields.
     */
    public static final class $serializer implements f0_2 {

        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        /**
         *
         * @returns array of childSerializers.
         */
        
        @Override
        
        public KSerializer[] childSerializers() {
            // One string serializer object is reused for every String element.
            m1_2 stringSerializer = m1_2.a;

            y_2 doubleSerializer = y_2.a;
            // Entries follow descriptor order. Optional elements are passed through h8.a_2.w,
            // while required ones, including the plain stringSerializer for imagePrompt at index
            // 12, are used as they are.
            return new KSerializer[]
                    {stringSerializer, stringSerializer, JobType.Companion, JobStatus.Companion, doubleSerializer, h8.a_2.w(UserTrackingInfo.$serializer.INSTANCE), h8.a_2.w(doubleSerializer), h8.a_2.w(doubleSerializer), h8.a_2.w(stringSerializer), h8.a_2.w(stringSerializer), h8.a_2.w(doubleSerializer), h8.a_2.w(stringSerializer), stringSerializer, h8.a_2.w(Model3dGeneratorOutputUrls.$serializer.INSTANCE)
            };
        }

        /**
         *
         * @returns descriptor
         */
        @Override
        
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        private $serializer() {
            // constructor for serializer
        }

        /**
         *
         * @returns typeParametersSerializers
         */
        @Override
        
        public KSerializer[] typeParametersSerializers() {
            return se.a_2.a;
        }

        /**
         *
         * @returns object of Model3dGeneratorJob
         */
        @Override
        
        public Model3dGeneratorJob deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            ho.a_2 structureDecoder = decoder.c(descriptor);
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
            String imagePrompt;
            Model3dGeneratorOutputUrls outputUrls;
            // Bit n (1 << n) is set when element n has been read. The constructor uses the mask to
            // check required elements and to tell absent optional values from present ones.
            int i;
            if (structureDecoder.y()) {
                // Sequential decoding reads every element, so all fourteen are marked as seen
                id = structureDecoder.u(descriptor, 0);
                captureId = structureDecoder.u(descriptor, 1);
                type = (JobType) structureDecoder.g(descriptor, 2, JobType.Companion, null);
                status = (JobStatus) structureDecoder.g(descriptor, 3, JobStatus.Companion, null);
                createdAt = structureDecoder.B(descriptor, 4);
                createdBy = (UserTrackingInfo) structureDecoder.z(descriptor, 5,
                        UserTrackingInfo.$serializer.INSTANCE, null);
                startedAt = (Double) structureDecoder.z(descriptor, 6, y_2.a, null);
                finishedAt = (Double) structureDecoder.z(descriptor, 7, y_2.a, null);
                error = (String) structureDecoder.z(descriptor, 8, m1_2.a, null);
                agent = (String) structureDecoder.z(descriptor, 9, m1_2.a, null);
                attempt = (Double) structureDecoder.z(descriptor, 10, y_2.a, null);
                parentJobId = (String) structureDecoder.z(descriptor, 11, m1_2.a, null);
                imagePrompt = structureDecoder.u(descriptor, 12);
                outputUrls = (Model3dGeneratorOutputUrls) structureDecoder.z(descriptor, 13,
                        Model3dGeneratorOutputUrls.$serializer.INSTANCE, null);
                // 16383 is 2^14 - 1, so all fourteen bits are set and the constructor keeps every
                // decoded value as returned, nulls included.
                i = 16383;
            } else {
                // Locals start at null, with createdAt at 0.0, so any element never seen leaves
                // both its local and its bit empty.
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
                imagePrompt = null;
                outputUrls = null;
                i = 0;
                boolean decoding = true;

                    while (decoding) {

                        // Each pass handles one element index, and indices may arrive in any
                        // order. A repeated index reassigns its local and ORs the same bit again,
                        // so the local holds whatever the last call returned.
                        int index = structureDecoder.x(descriptor);
                        switch (index) {
                            // -1 is the only value that ends the loop.
                            case -1:

                                decoding = false;
                                break;
                            case 0:

                                id = structureDecoder.u(descriptor, 0);
                                i |= 1;
                                break;
                            case 1:

                                captureId = structureDecoder.u(descriptor, 1);
                                i |= 2;
                                break;
                            case 2:

                                // For object-typed elements the current local is passed as the
                                // last argument; on a first occurrence it is still null.
                                type = (JobType) structureDecoder.g(descriptor, 2, JobType.Companion,
                                        type);
                                i |= 4;
                                break;
                            case 3:

                                status = (JobStatus) structureDecoder.g(descriptor, 3,
                                        JobStatus.Companion, status);
                                i |= 8;
                                break;
                            case 4:

                                createdAt = structureDecoder.B(descriptor, 4);
                                i |= 16;
                                break;
                            case 5:

                                createdBy = (UserTrackingInfo) structureDecoder.z(descriptor, 5,
                                        UserTrackingInfo.$serializer.INSTANCE, createdBy);
                                i |= 32;
                                break;
                            case 6:

                                startedAt = (Double) structureDecoder.z(descriptor, 6, y_2.a, startedAt);
                                i |= 64;
                                break;
                            case 7:

                                finishedAt = (Double) structureDecoder.z(descriptor, 7, y_2.a, finishedAt);
                                i |= 128;
                                break;
                            case 8:

                                error = (String) structureDecoder.z(descriptor, 8,
                                        m1_2.a, error);
                                i |= 256;
                                break;
                            case 9:

                                agent = (String) structureDecoder.z(descriptor, 9,
                                        m1_2.a, agent);
                                i |= 512;
                                break;
                            case 10:

                                attempt = (Double) structureDecoder.z(descriptor, 10,
                                        y_2.a, attempt);
                                i |= 1024;
                                break;
                            case 11:

                                parentJobId = (String) structureDecoder.z(descriptor, 11,
                                        m1_2.a, parentJobId);
                                i |= 2048;
                                break;
                            case 12:

                                imagePrompt = structureDecoder.u(descriptor, 12);
                                i |= 4096;
                                break;
                            case 13:

                                outputUrls = (Model3dGeneratorOutputUrls) structureDecoder.z(descriptor, 13,
                                        Model3dGeneratorOutputUrls.$serializer.INSTANCE, outputUrls);
                                i |= 8192;
                                break;
                            // Any index outside -1 to 13 throws m_2 carrying that index, so
                            // unknown elements are not skipped silently.
                            default:
                                throw new m_2(index);
                        }

                }
            }

            // Reached on both the sequential and the loop path, after all elements are read and
            // before the object is built.
            structureDecoder.a(descriptor);
            // Example: input carrying only the six required elements yields i = 4127, so every
            // optional field of the result is null.
            return new Model3dGeneratorJob(i, id, captureId, type, status, createdAt, createdBy, startedAt, finishedAt, error, agent, attempt, parentJobId, imagePrompt, outputUrls);
        }

        /**
         * Writes elements in index order. The required ones (id, captureId, type, status,
         * createdAt and imagePrompt) are written unconditionally, each with the serializer that
         * matches its childSerializers entry.
         */
        public void serialize(Encoder encoder, Model3dGeneratorJob model3dGeneratorJob) {
            u0_2.o(encoder, "encoder");
            u0_2.o(model3dGeneratorJob, "value");
            SerialDescriptor descriptor = getDescriptor();
            ho.b_2 beginStructure = encoder.c(descriptor);
            beginStructure.C(0, model3dGeneratorJob.id, descriptor);
            beginStructure.C(1, model3dGeneratorJob.captureId, descriptor);
            beginStructure.f(descriptor, 2, JobType.Companion, model3dGeneratorJob.type);
            beginStructure.f(descriptor, 3, JobStatus.Companion, model3dGeneratorJob.status);
            beginStructure.A(descriptor, 4, model3dGeneratorJob.createdAt);
            // Optional elements are written only when set or when defaults are to be encoded
            if (beginStructure.F(descriptor) || model3dGeneratorJob.createdBy != null) {
                beginStructure.t(descriptor, 5, UserTrackingInfo.$serializer.INSTANCE, model3dGeneratorJob.createdBy);
            }
            if (beginStructure.F(descriptor) || model3dGeneratorJob.startedAt != null) {
                beginStructure.t(descriptor, 6, y_2.a, model3dGeneratorJob.startedAt);
            }
            if (beginStructure.F(descriptor) || model3dGeneratorJob.finishedAt != null) {
                beginStructure.t(descriptor, 7, y_2.a, model3dGeneratorJob.finishedAt);
            }
            if (beginStructure.F(descriptor) || model3dGeneratorJob.error != null) {
                beginStructure.t(descriptor, 8, m1_2.a, model3dGeneratorJob.error);
            }
            if (beginStructure.F(descriptor) || model3dGeneratorJob.agent != null) {
                beginStructure.t(descriptor, 9, m1_2.a, model3dGeneratorJob.agent);
            }
            if (beginStructure.F(descriptor) || model3dGeneratorJob.attempt != null) {
                beginStructure.t(descriptor, 10, y_2.a, model3dGeneratorJob.attempt);
            }
            if (beginStructure.F(descriptor) || model3dGeneratorJob.parentJobId != null) {
                beginStructure.t(descriptor, 11, m1_2.a, model3dGeneratorJob.parentJobId);
            }
            // imagePrompt is required, so it is written with no check, between the optional
            // parentJobId and outputUrls.
            beginStructure.C(12, model3dGeneratorJob.imagePrompt, descriptor);
            if (beginStructure.F(descriptor) || model3dGeneratorJob.outputUrls != null) {
                beginStructure.t(descriptor, 13, Model3dGeneratorOutputUrls.$serializer.INSTANCE, model3dGeneratorJob.outputUrls);
            }
            beginStructure.a(descriptor);
        }

        /**
         * Bridge overload: it casts and delegates, so an argument of another type fails with
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Model3dGeneratorJob) o);
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor takes the
            // instance; the 14 must equal the number of addElement calls.
            $serializer $serializerVar = new $serializer();
            INSTANCE = $serializerVar;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.Model3dGeneratorJob", $serializerVar, 14);
            // The order of addElement calls fixes the element indices. The true flags are set on
            // exactly the elements whose bits the constructor checks one by one (5 to 11 and 13).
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
            pluginGeneratedSerialDescriptor.addElement("imagePrompt", false);
            pluginGeneratedSerialDescriptor.addElement("outputUrls", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

    }

    /**
     * Gives callers the serializer without naming the nested $serializer class.
     */
    public static final class Companion {

        /**
         *
         * @returns serializer
         */
        
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     *
     * to check object is equal to Model3dGeneratorJob
     */
    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut before the field-by-field comparison.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Model3dGeneratorJob)) {
            return false;
        }
        Model3dGeneratorJob m3dGeneratorJob = (Model3dGeneratorJob) obj;
        // Fields are compared in declaration order. createdAt uses Double.compare, so two NaN
        // values count as equal and 0.0 and -0.0 do not.
        if (!u0_2.i(id, m3dGeneratorJob.id) || !u0_2.i(captureId, m3dGeneratorJob.captureId) || !u0_2.i(type, m3dGeneratorJob.type) || !u0_2.i(status, m3dGeneratorJob.status) || Double.compare(createdAt, m3dGeneratorJob.createdAt) != 0 || !u0_2.i(createdBy, m3dGeneratorJob.createdBy) || !u0_2.i(startedAt, m3dGeneratorJob.startedAt) || !u0_2.i(finishedAt, m3dGeneratorJob.finishedAt) || !u0_2.i(error, m3dGeneratorJob.error) || !u0_2.i(agent, m3dGeneratorJob.agent) || !u0_2.i(attempt, m3dGeneratorJob.attempt) || !u0_2.i(parentJobId, m3dGeneratorJob.parentJobId)) {
            return false;
        }
        if (u0_2.i(imagePrompt, m3dGeneratorJob.imagePrompt) && u0_2.i(outputUrls, m3dGeneratorJob.outputUrls)) {
            return true;
        }
        return false;
    }

    /**
     *
     * @returns id
     */
    
    @Override
    public final String getId() {
        return id;
    }

    /**
     *
     * @returns Object hash
     */
    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, covering the same fields that
        // equals compares. Required fields are hashed directly, and each nullable field adds 0
        // when null.
        int result = (com.google.android.gms.internal.firebase_auth_api.a_2.f(captureId, id.hashCode() * 31, 31) + type.hashCode()) * 31;
        result = (com.google.android.gms.internal.firebase_auth_api.a_2.b(createdAt, (result + status.hashCode()) * 31, 31) + (createdBy == null ? 0 : createdBy.hashCode())) * 31;
        Double startedAt = this.startedAt;
        result = (result + (startedAt == null ? 0 : startedAt.hashCode())) * 31;
        Double finishedAt = this.finishedAt;
        result = (result + (finishedAt == null ? 0 : finishedAt.hashCode())) * 31;
        String error = this.error;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        String agent = this.agent;
        result = (result + (agent == null ? 0 : agent.hashCode())) * 31;
        Double attempt = this.attempt;
        result = (result + (attempt == null ? 0 : attempt.hashCode())) * 31;
        String parentJobId = this.parentJobId;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.f(imagePrompt, (result + (parentJobId == null ? 0 : parentJobId.hashCode())) * 31, 31);
        Model3dGeneratorOutputUrls outputUrls = this.outputUrls;
        return result + (outputUrls != null ? outputUrls.hashCode() : 0);
    }

    /**
     *
     * @return Model3dGeneratorJob to string
     */

    @Override
    public final String toString() {
        // Lists all fourteen fields in declaration order; null fields print as "null".
        return "Model3dGeneratorJob(id=" + id + ", captureId=" + captureId + ", type=" + type + ", status=" + status + ", createdAt=" + createdAt + ", createdBy=" + createdBy + ", startedAt=" + startedAt + ", finishedAt=" + finishedAt + ", error=" + error + ", agent=" + agent + ", attempt=" + attempt + ", parentJobId=" + parentJobId + ", imagePrompt=" + imagePrompt + ", outputUrls=" + outputUrls + ')';
    }

/**
 * Bits of seen1 mark the decoded fields; id, captureId, type, status, createdAt and imagePrompt are required.
 */


public Model3dGeneratorJob(int seen1, String id, String captureId, JobType type, JobStatus status, double createdAt, UserTrackingInfo createdBy, Double startedAt, Double finishedAt, String error, String agent, Double attempt, String parentJobId, String imagePrompt, Model3dGeneratorOutputUrls outputUrls) {
    // 4127 is 1 + 2 + 4 + 8 + 16 + 4096, that is bits 0 to 4 and bit 12. Example: seen1 = 4095
    // lacks bit 12, so the masked value is 31, not 4127, and construction stops here.
    if (4127 != (seen1 & 4127)) {
        se.a_2.Y(seen1, 4127, $serializer.INSTANCE.getDescriptor());
        // throw null ends this path, so the final fields need no assignment on it.
        throw null;
    }
    this.id = id;
    this.captureId = captureId;
    this.type = type;
    this.status = status;
    this.createdAt = createdAt;
    // Each optional field keeps its argument only when its bit is set. Example: seen1 = 4191 (4127
    // + 64) keeps startedAt and sets the other seven optional fields to null.
    if ((seen1 & 32) == 0) {
        this.createdBy = null;
    } else {
        this.createdBy = createdBy;
    }
    if ((seen1 & 64) == 0) {
        this.startedAt = null;
    } else {
        this.startedAt = startedAt;
    }
    if ((seen1 & 128) == 0) {
        this.finishedAt = null;
    } else {
        this.finishedAt = finishedAt;
    }
    if ((seen1 & 256) == 0) {
        this.error = null;
    } else {
        this.error = error;
    }
    if ((seen1 & 512) == 0) {
        this.agent = null;
    } else {
        this.agent = agent;
    }
    if ((seen1 & 1024) == 0) {
        this.attempt = null;
    } else {
        this.attempt = attempt;
    }
    if ((seen1 & 2048) == 0) {
        this.parentJobId = null;
    } else {
        this.parentJobId = parentJobId;
    }
    this.imagePrompt = imagePrompt;
    if ((seen1 & 8192) == 0) {
        this.outputUrls = null;
    } else {
        this.outputUrls = outputUrls;
    }
}
}
