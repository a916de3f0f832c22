/*
 * Models a job record with an id, capture id, JobType, JobStatus and numeric creation time, plus
 * seven optional fields covering timing, error text, agent, attempt and parent job id, and
 * implements Identifiable through getId. The nested $serializer handles kotlinx.serialization.
 * deserialize gathers up to twelve element values and a bitmask of those seen. The mask-taking
 * constructor then rejects the input unless bits 0 to 4 are all set, and stores null for every
 * optional field whose bit is clear. serialize always writes the five required elements, and
 * writes each optional one only when it is non-null or the F call returns true.
 */
package ai.misato.client.core;

import builtins.BuiltinSerializers;

import com.google.android.gms.common.api.internal.u0_2;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import model.Identifiable;
import model.JobStatus;
import model.JobType;

import plugin.SerializationHelper;

import serialization.UnknownFieldException;

public final class PrepareTrainingDataJob implements Identifiable {
    /**
     * Static entry point whose serializer method returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    public final String id;

    public final String captureId;

    public final JobType type;

    public final JobStatus status;

    /**
     * A primitive double, so it can't be null. This matches its required descriptor flag, and
     * equals compares it with Double.compare rather than ==.
     */
    public final double createdAt;

    public final UserTrackingInfo createdBy;

    /**
     * Boxed Double, so null can stand for an absent value; finishedAt and attempt follow the same
     * pattern.
     */
    public final Double startedAt;

    public final Double finishedAt;

    public final String error;

    public final String agent;

    public final Double attempt;

    public final String parentJobId;

    /**
     * Bits 0 to 4 of seenFields stand for id, captureId, type, status and createdAt, and 31 is
     * exactly those five bits. A mask of 29 (bit 1 for captureId clear) fails the check below, and
     * so does any mask missing one of those bits.
     */
    public PrepareTrainingDataJob(int seenFields, String id, String captureId, JobType type, JobStatus status, double createdAt, UserTrackingInfo createdBy, Double startedAt, Double finishedAt, String error, String agent, Double attempt, String parentJobId) {
        // the first five elements are required
        if (31 != (seenFields & 31)) {
            // The report receives the actual mask, the required mask 31 and the descriptor, so it
            // can work out which required elements were missing.
            SerializationHelper.throwMissingFieldException(seenFields, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Required values are stored as passed, with no null check of their own; the mask check
        // above is the only gate on them.
        this.id = id;
        this.captureId = captureId;
        this.type = type;
        this.status = status;
        this.createdAt = createdAt;
        // Each optional field is gated by one bit, from bit 5 (value 32) for createdBy up to bit
        // 11 (value 2048) for parentJobId. A clear bit stores null whatever the argument holds.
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
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. Reference
     * fields go through u0_2.i, and createdAt goes through Double.compare.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrepareTrainingDataJob)) {
            return false;
        }
        PrepareTrainingDataJob request = (PrepareTrainingDataJob) other;
        if (!u0_2.i(this.id, request.id)) {
            return false;
        }
        if (!u0_2.i(this.captureId, request.captureId)) {
            return false;
        }
        if (!u0_2.i(this.type, request.type)) {
            return false;
        }
        if (!u0_2.i(this.status, request.status)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with Double hashing.
        if (Double.compare(this.createdAt, request.createdAt) != 0) {
            return false;
        }
        if (!u0_2.i(this.createdBy, request.createdBy)) {
            return false;
        }
        if (!u0_2.i(this.startedAt, request.startedAt)) {
            return false;
        }
        if (!u0_2.i(this.finishedAt, request.finishedAt)) {
            return false;
        }
        if (!u0_2.i(this.error, request.error)) {
            return false;
        }
        if (!u0_2.i(this.agent, request.agent)) {
            return false;
        }
        if (!u0_2.i(this.attempt, request.attempt)) {
            return false;
        }
        if (!u0_2.i(this.parentJobId, request.parentJobId)) {
            return false;
        }
        return true;
    }

    /**
     * Identifiable implementation; it returns the required id exactly as decoded.
     */
    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // 0x1F is 31, the multiplier for every step of the chain. This line folds in id,
        // captureId, type, status and createdAt through a_2.f and a_2.b. type and status are
        // dereferenced directly, so hashCode expects both to be non-null.
        int hash = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, (this.status.hashCode() + ((this.type.hashCode() + com.google.android.gms.internal.firebase_auth_api.a_2.f(this.captureId, this.id.hashCode() * 0x1F, 0x1F)) * 0x1F)) * 0x1F, 0x1F);
        int parentJobIdHash = 0;
        UserTrackingInfo createdBy = this.createdBy;
        int createdByHash = createdBy == null ? 0 : createdBy.hashCode();
        // Each optional field adds its own hash, or 0 when it is null, and the sum is then
        // multiplied by 31 before the next field.
        hash = (hash + createdByHash) * 0x1F;
        Double startedAt = this.startedAt;
        int startedAtHash = startedAt == null ? 0 : startedAt.hashCode();
        hash = (hash + startedAtHash) * 0x1F;
        Double finishedAt = this.finishedAt;
        int finishedAtHash = finishedAt == null ? 0 : finishedAt.hashCode();
        hash = (hash + finishedAtHash) * 0x1F;
        String error = this.error;
        int errorHash = error == null ? 0 : error.hashCode();
        hash = (hash + errorHash) * 0x1F;
        String agent = this.agent;
        int agentHash = agent == null ? 0 : agent.hashCode();
        hash = (hash + agentHash) * 0x1F;
        Double attempt = this.attempt;
        int attemptHash = attempt == null ? 0 : attempt.hashCode();
        hash = (hash + attemptHash) * 0x1F;
        String parentJobId = this.parentJobId;
        // parentJobId is added last with no multiply after it, so the chain ends on its hash, or
        // on 0 when it is null.
        if (parentJobId != null) {
            parentJobIdHash = parentJobId.hashCode();
        }
        return hash + parentJobIdHash;
    }

    @Override
    public final String toString() {
        // Builds the text field by field in declaration order. The last step passes parentJobId
        // and the closing text to a_2.m.
        StringBuilder sb = new StringBuilder("PrepareTrainingDataJob(id=");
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
        return com.google.android.gms.internal.firebase_auth_api.a_2.m(sb, this.parentJobId, ")");
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final PrepareTrainingDataJob.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            PrepareTrainingDataJob.$serializer serializer = new PrepareTrainingDataJob.$serializer();
            INSTANCE = serializer;
            // Twelve elements, and the order of the addElement calls sets the indices that the
            // deserialize switch and serialize rely on. The false flag on the first five marks
            // them required, matching mask 31 in the constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.PrepareTrainingDataJob", serializer, 12);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("captureId", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("status", false);
            pluginGeneratedSerialDescriptor.addElement("createdAt", false);
            // The true flag marks this and the six following elements optional; these are the bits
            // 5 to 11 the constructor checks.
            pluginGeneratedSerialDescriptor.addElement("createdBy", true);
            pluginGeneratedSerialDescriptor.addElement("startedAt", true);
            pluginGeneratedSerialDescriptor.addElement("finishedAt", true);
            pluginGeneratedSerialDescriptor.addElement("error", true);
            pluginGeneratedSerialDescriptor.addElement("agent", true);
            pluginGeneratedSerialDescriptor.addElement("attempt", true);
            pluginGeneratedSerialDescriptor.addElement("parentJobId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Array order follows the descriptor. The required elements use plain serializers,
            // with type and status using their Companion objects. The seven optional ones are
            // wrapped in BuiltinSerializers.nullable.
            return new KSerializer[]{stringSerializer, stringSerializer, JobType.Companion, JobStatus.Companion, doubleSerializer, BuiltinSerializers.nullable(UserTrackingInfo.$serializer.INSTANCE), BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(stringSerializer)};
        }

        @Override
        public PrepareTrainingDataJob deserialize(Decoder decoder) {
            int seenFieldCount;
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
            u0_2.o(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);

            // Sequential mode reads all twelve elements in index order and sets the mask to 4095
            // (bits 0 through 11). The constructor therefore keeps every value, and its required
            // check passes.
            if (beginStructure.decodeSequentially()) {
                id = beginStructure.decodeStringElement(descriptor2, 0);
                captureId = beginStructure.decodeStringElement(descriptor2, 1);
                type = (JobType)beginStructure.decodeSerializableElement(descriptor2, 2, JobType.Companion, null);
                status = (JobStatus)beginStructure.decodeSerializableElement(descriptor2, 3, JobStatus.Companion, null);
                createdAt = beginStructure.decodeDoubleElement(descriptor2, 4);
                createdBy = (UserTrackingInfo)beginStructure.decodeNullableSerializableElement(descriptor2, 5, UserTrackingInfo.$serializer.INSTANCE, null);
                // One DoubleSerializer and one StringSerializer reference are shared by all
                // optional elements of those types in this branch.
                DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
                startedAt = (Double)beginStructure.decodeNullableSerializableElement(descriptor2, 6, doubleSerializer, null);
                finishedAt = (Double)beginStructure.decodeNullableSerializableElement(descriptor2, 7, doubleSerializer, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                error = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 8, stringSerializer, null);
                agent = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 9, stringSerializer, null);
                attempt = (Double)beginStructure.decodeNullableSerializableElement(descriptor2, 10, doubleSerializer, null);
                parentJobId = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 11, stringSerializer, null);
                seenFieldCount = 4095;
            } else {
                // Starting values for elements that never arrive. createdAt starts at 0.0, but if
                // index 4 never appears, bit 4 stays clear and the constructor throws instead of
                // keeping that 0.0.
                id = null;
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
                parentJobId = null;
                seenFieldCount = 0;
                boolean decode = true;
                while (decode) {
                    // -1 ends the loop. Each index from 0 to 11 decodes one element and ORs in its
                    // bit, so reading only id and status gives 1 | 8 = 9, which then fails the
                    // required check.
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    switch (decodeElementIndex) {
                        case -1:
                            decode = false;
                            break;
                        case 0:
                            // The required strings and the double use element calls that take no
                            // previous value, unlike the serializable elements below.
                            id = beginStructure.decodeStringElement(descriptor2, 0);
                            seenFieldCount |= 1;
                            break;
                        case 1:
                            captureId = beginStructure.decodeStringElement(descriptor2, 1);
                            seenFieldCount |= 2;
                            break;
                        case 2:
                            // The current type is passed as the previous value and overwritten by
                            // the result, so a repeated index keeps the later decode.
                            type = (JobType)beginStructure.decodeSerializableElement(descriptor2, 2, JobType.Companion, type);
                            seenFieldCount |= 4;
                            break;
                        case 3:
                            status = (JobStatus)beginStructure.decodeSerializableElement(descriptor2, 3, JobStatus.Companion, status);
                            seenFieldCount |= 8;
                            break;
                        case 4:
                            createdAt = beginStructure.decodeDoubleElement(descriptor2, 4);
                            seenFieldCount |= 16;
                            break;
                        case 5:
                            // The optional elements follow the same pattern: the previous value
                            // goes in, the decoded value (possibly null) comes out, and the bit is
                            // set even when the value is null.
                            createdBy = (UserTrackingInfo)beginStructure.decodeNullableSerializableElement(descriptor2, 5, UserTrackingInfo.$serializer.INSTANCE, createdBy);
                            seenFieldCount |= 32;
                            break;
                        case 6:
                            startedAt = (Double)beginStructure.decodeNullableSerializableElement(descriptor2, 6, DoubleSerializer.INSTANCE, startedAt);
                            seenFieldCount |= 64;
                            break;
                        case 7:
                            finishedAt = (Double)beginStructure.decodeNullableSerializableElement(descriptor2, 7, DoubleSerializer.INSTANCE, finishedAt);
                            seenFieldCount |= 128;
                            break;
                        case 8:
                            error = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, error);
                            seenFieldCount |= 256;
                            break;
                        case 9:
                            agent = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, agent);
                            seenFieldCount |= 512;
                            break;
                        case 10:
                            attempt = (Double)beginStructure.decodeNullableSerializableElement(descriptor2, 10, DoubleSerializer.INSTANCE, attempt);
                            seenFieldCount |= 1024;
                            break;
                        case 11:
                            parentJobId = (String)beginStructure.decodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, parentJobId);
                            seenFieldCount |= 2048;
                            break;
                        default:
                            // An index outside 0..11 aborts with UnknownFieldException before
                            // endStructure runs.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }

            beginStructure.endStructure(descriptor2);
            // Missing required elements are detected only here, by the constructor's mask check,
            // not during the loop.
            return new PrepareTrainingDataJob(seenFieldCount, id, captureId, type, status, createdAt, createdBy, startedAt, finishedAt, error, agent, attempt, parentJobId);
        }

        public void serialize(Encoder encoder, PrepareTrainingDataJob value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // The five required elements are written with no condition, the strings through C,
            // which takes the index first and the descriptor last.
            beginStructure.C(0, value.id, descriptor2);
            beginStructure.C(1, value.captureId, descriptor2);
            beginStructure.encodeSerializableElement(descriptor2, 2, JobType.Companion, value.type);
            beginStructure.encodeSerializableElement(descriptor2, 3, JobStatus.Companion, value.status);
            beginStructure.encodeDoubleElement(descriptor2, 4, value.createdAt);
            // From here each optional element is written when F returns true or its value is
            // non-null, and F is called again before each element. A skipped null still
            // round-trips, because its clear bit makes the constructor store null.
            boolean encodeDefaults = beginStructure.F(descriptor2);
            UserTrackingInfo createdBy = value.createdBy;
            if (encodeDefaults || createdBy != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 5, UserTrackingInfo.$serializer.INSTANCE, createdBy);
            }
            encodeDefaults = beginStructure.F(descriptor2);
            Double startedAt = value.startedAt;
            if (encodeDefaults || startedAt != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 6, DoubleSerializer.INSTANCE, startedAt);
            }
            encodeDefaults = beginStructure.F(descriptor2);
            Double finishedAt = value.finishedAt;
            if (encodeDefaults || finishedAt != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 7, DoubleSerializer.INSTANCE, finishedAt);
            }
            encodeDefaults = beginStructure.F(descriptor2);
            String error = value.error;
            if (encodeDefaults || error != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, error);
            }
            encodeDefaults = beginStructure.F(descriptor2);
            String agent = value.agent;
            if (encodeDefaults || agent != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, agent);
            }
            encodeDefaults = beginStructure.F(descriptor2);
            Double attempt = value.attempt;
            if (encodeDefaults || attempt != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 10, DoubleSerializer.INSTANCE, attempt);
            }
            encodeDefaults = beginStructure.F(descriptor2);
            String parentJobId = value.parentJobId;
            if (encodeDefaults || parentJobId != null) {
                // parentJobId is the last element, index 11, written just before the structure is
                // closed.
                beginStructure.encodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, parentJobId);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method; any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (PrepareTrainingDataJob) o);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type has no type parameters, so the array is empty.
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
