/*
 * Models one capture job record and converts it to and from kotlinx.serialization formats. The
 * nested $serializer builds a 25-element descriptor, and childSerializers, deserialize, serialize
 * and the constructor's mask tests all use the same element order, so element n always matches bit
 * 1 << n. Decoding collects raw values plus a mask of which elements arrived, then passes both to
 * the mask-taking constructor. That constructor rejects input lacking any of the first five
 * elements and nulls every optional field whose bit is clear. Encoding walks the same order and
 * skips null optional fields unless the encoder asks for defaults.
 */
package ai.misato.client.core;

import builtins.BuiltinSerializers;

import codec.CompositeDecoder;
import codec.CompositeEncoder;

import com.google.android.gms.common.api.internal.u0_2;

import errors.UnknownFieldException;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.ListSerializer;
import io.StringSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import model.DetailLevel;
import model.FeatureSensitivity;
import model.Identifiable;
import model.JobStatus;
import model.JobType;
import model.SampleOrdering;
import model.TextureDimension;
import model.TextureMap;

import serial.SerializerSupport;

/**
 * Implements Identifiable through getId, which returns id; every field is final and is set once by
 * the constructor.
 */
public final class ObjectCaptureJob implements Identifiable {
    /**
     * Singleton whose serializer method gives callers the $serializer instance without naming the
     * nested class.
     */
    public static final Companion Companion = new Companion();
    /**
     * Fields id through createdAt hold elements 0 to 4, which the constructor demands; every later
     * field may be null, either because the input omitted it or because it carried an explicit
     * null.
     */
    public final String id;
    public final String captureId;
    public final JobType type;
    public final JobStatus status;
    /**
     * A primitive double, so unlike the other timestamps it can never be null; equals compares it
     * with Double.compare rather than through an object comparison.
     */
    public final double createdAt;
    public final UserTrackingInfo createdBy;
    /**
     * Boxed Double, so an absent start time is null rather than 0.0.
     */
    public final Double startedAt;
    public final Double finishedAt;
    public final String error;
    public final String agent;
    public final Double attempt;
    public final String parentJobId;
    public final DetailLevel detail;
    public final SampleOrdering sampleOrdering;
    /**
     * Boxed Boolean, so "not given" (null) stays distinct from false.
     */
    public final Boolean objectMasking;
    public final FeatureSensitivity featureSensitivity;
    /**
     * Boxed Integer, so an absent limit is null rather than 0.
     */
    public final Integer maxPolygonCount;
    public final TextureDimension maxTextureDimension;
    /**
     * Raw list whose elements are read and written by the ListSerializer over TextureMap.Companion
     * held at serializers[18].
     */
    public final List outputTextureMaps;
    public final Integer maxImageDimension;
    public final Integer numKeyframes;
    public final Double videoKeyframeFPS;
    public final Double maxQueueTimeFactor;
    public final String sessionUrl;
    public final String glb;
    /**
     * Per-element serializer table indexed by descriptor position; deserialize reads its slot 18
     * and serialize reads ObjectCaptureJob.serializers[18] directly, so that slot must keep its
     * position if elements are added or reordered.
     */
    public static final KSerializer[] serializers;

    static {
        // Only outputTextureMaps (index 18) needs its own element serializer.
        serializers = new KSerializer[]{
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, new ListSerializer(TextureMap.Companion, 0), null, null, null, null, null, null
        };
    }

    /**
     * seenMask carries one bit per descriptor element, bit n for element n, as set by deserialize;
     * values passed for elements whose bit is clear are discarded. For example, a mask of 0x5F
     * sets bits 0 to 4 plus bit 6, so startedAt is kept while createdBy and everything from
     * finishedAt onward become null.
     */
    public ObjectCaptureJob(
            int seenMask,
            String id,
            String captureId,
            JobType type,
            JobStatus status,
            double createdAt,
            UserTrackingInfo createdBy,
            Double startedAt,
            Double finishedAt,
            String error,
            String agent,
            Double attempt,
            String parentJobId,
            DetailLevel detail,
            SampleOrdering sampleOrdering,
            Boolean objectMasking,
            FeatureSensitivity featureSensitivity,
            Integer maxPolygonCount,
            TextureDimension maxTextureDimension,
            List outputTextureMaps,
            Integer maxImageDimension,
            Integer numKeyframes,
            Double videoKeyframeFPS,
            Double maxQueueTimeFactor,
            String sessionUrl,
            String glb
    ) {
        // The first five fields are required.
        if (31 != (seenMask & 0x1f)) {
            // Reached when any of bits 0 to 4 is clear; for example, mask 0x1B lacks bit 2 (type),
            // so 0x1B & 0x1F is 27, not 31. The mask and the descriptor are passed so the helper
            // can report which required elements were missing.
            SerializerSupport.throwMissingFieldException(seenMask, 31, $serializer.INSTANCE.getDescriptor());
            // Throwing here ends the constructor on this path even if the helper call returns
            // normally, so the final fields are never assigned from incomplete input.
            throw null;
        }
        // Required fields are copied without a mask test because the check above has already
        // confirmed bits 0 to 4.
        this.id = id;
        this.captureId = captureId;
        this.type = type;
        this.status = status;
        this.createdAt = createdAt;
        // Optional fields missing from the input stay null.
        this.createdBy = (seenMask & 0x20) == 0 ? null : createdBy;
        // 0x40 is 1 << 6, matching startedAt's descriptor index 6; each constant below follows the
        // same 1 << index pattern.
        this.startedAt = (seenMask & 0x40) == 0 ? null : startedAt;
        this.finishedAt = (seenMask & 0x80) == 0 ? null : finishedAt;
        this.error = (seenMask & 0x100) == 0 ? null : error;
        this.agent = (seenMask & 0x200) == 0 ? null : agent;
        this.attempt = (seenMask & 0x400) == 0 ? null : attempt;
        this.parentJobId = (seenMask & 0x800) == 0 ? null : parentJobId;
        this.detail = (seenMask & 0x1000) == 0 ? null : detail;
        this.sampleOrdering = (seenMask & 0x2000) == 0 ? null : sampleOrdering;
        this.objectMasking = (seenMask & 0x4000) == 0 ? null : objectMasking;
        this.featureSensitivity = (seenMask & 0x8000) == 0 ? null : featureSensitivity;
        this.maxPolygonCount = (seenMask & 0x10000) == 0 ? null : maxPolygonCount;
        this.maxTextureDimension = (seenMask & 0x20000) == 0 ? null : maxTextureDimension;
        // Bit 0x40000 is 1 << 18, matching outputTextureMaps' descriptor index 18; reordering
        // descriptor elements means changing these constants together with the indices in the
        // serializer.
        this.outputTextureMaps = (seenMask & 0x40000) == 0 ? null : outputTextureMaps;
        this.maxImageDimension = (seenMask & 0x80000) == 0 ? null : maxImageDimension;
        this.numKeyframes = (seenMask & 0x100000) == 0 ? null : numKeyframes;
        this.videoKeyframeFPS = (seenMask & 0x200000) == 0 ? null : videoKeyframeFPS;
        this.maxQueueTimeFactor = (seenMask & 0x400000) == 0 ? null : maxQueueTimeFactor;
        this.sessionUrl = (seenMask & 0x800000) == 0 ? null : sessionUrl;
        // 0x1000000 is 1 << 24, the last of the 25 elements; a record with every element present
        // therefore arrives with mask 0x1FFFFFF.
        this.glb = (seenMask & 0x1000000) == 0 ? null : glb;
    }

    /**
     * Compares all 25 fields in descriptor order and stops at the first mismatch, so two jobs
     * compare equal only when their optional fields are null in the same places.
     */
    @Override
    public final boolean equals(Object object) {
        // The same reference short-circuits before any field is compared.
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(object instanceof ObjectCaptureJob)) {
            return false;
        }
        ObjectCaptureJob other = (ObjectCaptureJob) object;
        // Each reference field pair goes through u0_2.i, and a false result ends the comparison at
        // once.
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
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike the ==
        // operator on doubles.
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
        if (!u0_2.i(this.detail, other.detail)) {
            return false;
        }
        if (!u0_2.i(this.sampleOrdering, other.sampleOrdering)) {
            return false;
        }
        if (!u0_2.i(this.objectMasking, other.objectMasking)) {
            return false;
        }
        if (!u0_2.i(this.featureSensitivity, other.featureSensitivity)) {
            return false;
        }
        if (!u0_2.i(this.maxPolygonCount, other.maxPolygonCount)) {
            return false;
        }
        if (!u0_2.i(this.maxTextureDimension, other.maxTextureDimension)) {
            return false;
        }
        // The list is compared as a whole through the same call, so its element order takes part
        // in the result.
        if (!u0_2.i(this.outputTextureMaps, other.outputTextureMaps)) {
            return false;
        }
        if (!u0_2.i(this.maxImageDimension, other.maxImageDimension)) {
            return false;
        }
        if (!u0_2.i(this.numKeyframes, other.numKeyframes)) {
            return false;
        }
        if (!u0_2.i(this.videoKeyframeFPS, other.videoKeyframeFPS)) {
            return false;
        }
        if (!u0_2.i(this.maxQueueTimeFactor, other.maxQueueTimeFactor)) {
            return false;
        }
        if (!u0_2.i(this.sessionUrl, other.sessionUrl)) {
            return false;
        }
        if (!u0_2.i(this.glb, other.glb)) {
            return false;
        }
        return true;
    }

    /**
     * Satisfies Identifiable by exposing id, element 0, which the constructor requires.
     */
    @Override
    public final String getId() {
        return this.id;
    }

    /**
     * Builds the hash as a running total over all 25 fields in descriptor order: each step adds
     * one field's hash and multiplies by 31, and a null optional field adds 0.
     */
    @Override
    public final int hashCode() {
        // Seeds the total with id.hashCode() * 31 and folds in captureId through a_2.f with
        // multiplier 31. id, type and status are dereferenced directly, with no null test, unlike
        // the optional fields further down.
        int hash = com.google.android.gms.internal.firebase_auth_api.a_2.f(this.captureId, this.id.hashCode() * 31, 31);
        int temp = (this.type.hashCode() + hash) * 31;
        int hash2 = (this.status.hashCode() + temp) * 31;
        // createdAt is a primitive double and is folded in through a_2.b instead of a boxed
        // hashCode call.
        int temp2 = com.google.android.gms.internal.firebase_auth_api.a_2.b(this.createdAt, hash2, 31);
        UserTrackingInfo userTrackingInfo = this.createdBy;
        // From here each optional field adds its hash or 0. For example, with a running total T
        // and createdBy null, the next value is (T + 0) * 31 = 31T.
        int temp3 = (temp2 + (userTrackingInfo == null ? 0 : userTrackingInfo.hashCode())) * 31;
        Double d = this.startedAt;
        int temp4 = (temp3 + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.finishedAt;
        int temp5 = (temp4 + (d2 == null ? 0 : d2.hashCode())) * 31;
        String str = this.error;
        int temp6 = (temp5 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.agent;
        int temp7 = (temp6 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Double d3 = this.attempt;
        int temp8 = (temp7 + (d3 == null ? 0 : d3.hashCode())) * 31;
        String str3 = this.parentJobId;
        int temp9 = (temp8 + (str3 == null ? 0 : str3.hashCode())) * 31;
        DetailLevel detailLevel = this.detail;
        int temp10 = (temp9 + (detailLevel == null ? 0 : detailLevel.hashCode())) * 31;
        SampleOrdering ordering = this.sampleOrdering;
        int temp11 = (temp10 + (ordering == null ? 0 : ordering.hashCode())) * 31;
        Boolean bool = this.objectMasking;
        int temp12 = (temp11 + (bool == null ? 0 : bool.hashCode())) * 31;
        FeatureSensitivity sensitivity = this.featureSensitivity;
        int temp13 = (temp12 + (sensitivity == null ? 0 : sensitivity.hashCode())) * 31;
        Integer num = this.maxPolygonCount;
        int temp14 = (temp13 + (num == null ? 0 : num.hashCode())) * 31;
        TextureDimension dimension = this.maxTextureDimension;
        int temp15 = (temp14 + (dimension == null ? 0 : dimension.hashCode())) * 31;
        List list = this.outputTextureMaps;
        // The list contributes its own hashCode, which depends on element order for a
        // java.util.List.
        int temp16 = (temp15 + (list == null ? 0 : list.hashCode())) * 31;
        Integer num2 = this.maxImageDimension;
        int temp17 = (temp16 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.numKeyframes;
        int temp18 = (temp17 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Double d4 = this.videoKeyframeFPS;
        int temp19 = (temp18 + (d4 == null ? 0 : d4.hashCode())) * 31;
        Double d5 = this.maxQueueTimeFactor;
        int temp20 = (temp19 + (d5 == null ? 0 : d5.hashCode())) * 31;
        String str4 = this.sessionUrl;
        int temp21 = (temp20 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.glb;
        // The last field is added without a trailing * 31, so glb contributes its hash unscaled.
        return temp21 + (str5 == null ? 0 : str5.hashCode());
    }

    /**
     * Prints every field in descriptor order in the form ObjectCaptureJob(id=..., captureId=...,
     * ...) on a single line.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ObjectCaptureJob(id=");
        sb.append(this.id);
        sb.append(", captureId=");
        sb.append(this.captureId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", createdAt=");
        // The primitive double is appended in Java's decimal text form, so a whole value such as 2
        // prints as 2.0.
        sb.append(this.createdAt);
        sb.append(", createdBy=");
        // Null optional fields print as the text null through StringBuilder.append(Object), so the
        // output always lists all 25 names.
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
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", sampleOrdering=");
        sb.append(this.sampleOrdering);
        sb.append(", objectMasking=");
        sb.append(this.objectMasking);
        sb.append(", featureSensitivity=");
        sb.append(this.featureSensitivity);
        sb.append(", maxPolygonCount=");
        sb.append(this.maxPolygonCount);
        sb.append(", maxTextureDimension=");
        sb.append(this.maxTextureDimension);
        sb.append(", outputTextureMaps=");
        // The list is appended through its own toString, so the element text depends on the
        // TextureMap type.
        sb.append(this.outputTextureMaps);
        sb.append(", maxImageDimension=");
        sb.append(this.maxImageDimension);
        sb.append(", numKeyframes=");
        sb.append(this.numKeyframes);
        sb.append(", videoKeyframeFPS=");
        sb.append(this.videoKeyframeFPS);
        sb.append(", maxQueueTimeFactor=");
        sb.append(this.maxQueueTimeFactor);
        sb.append(", sessionUrl=");
        sb.append(this.sessionUrl);
        sb.append(", glb=");
        sb.append(this.glb);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Serializer singleton whose descriptor, child serializers and encode/decode methods all use
     * the same 25 element indices; any element change must be made in each of them and in the
     * constructor's mask checks.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        /**
         * Built once in the static block and shared by every call, including the constructor's
         * missing-field report.
         */
        private static final SerialDescriptor descriptor;

        static {
            // The instance is created before the descriptor because the descriptor constructor
            // takes it as its second argument.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The count 25 must equal the number of addElement calls below; the first argument is
            // the serial name that formats see for this class.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "ai.misato.client.core.ObjectCaptureJob",
                    instance,
                    25
            );
            // The second addElement argument marks whether an element is optional. id through
            // createdAt pass false, which is why decoding must see all five before the constructor
            // accepts the result.
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("captureId", false);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("status", false);
            serialDescriptor.addElement("createdAt", false);
            // From createdBy onward every element passes true, so input may leave it out and the
            // field then stays null.
            serialDescriptor.addElement("createdBy", true);
            serialDescriptor.addElement("startedAt", true);
            serialDescriptor.addElement("finishedAt", true);
            serialDescriptor.addElement("error", true);
            serialDescriptor.addElement("agent", true);
            serialDescriptor.addElement("attempt", true);
            serialDescriptor.addElement("parentJobId", true);
            serialDescriptor.addElement("detail", true);
            serialDescriptor.addElement("sampleOrdering", true);
            serialDescriptor.addElement("objectMasking", true);
            serialDescriptor.addElement("featureSensitivity", true);
            serialDescriptor.addElement("maxPolygonCount", true);
            serialDescriptor.addElement("maxTextureDimension", true);
            // Index 18; its serializer comes from ObjectCaptureJob.serializers[18] in
            // childSerializers, deserialize and serialize.
            serialDescriptor.addElement("outputTextureMaps", true);
            serialDescriptor.addElement("maxImageDimension", true);
            serialDescriptor.addElement("numKeyframes", true);
            serialDescriptor.addElement("videoKeyframeFPS", true);
            serialDescriptor.addElement("maxQueueTimeFactor", true);
            serialDescriptor.addElement("sessionUrl", true);
            // The descriptor is published only after all 25 elements are added, so readers of
            // descriptor always see the complete element list.
            serialDescriptor.addElement("glb", true);
            descriptor = serialDescriptor;
        }

        /**
         * Private, so INSTANCE stays the only serializer object.
         */
        private $serializer() {}

        /**
         * Returns one serializer per element in descriptor order. Required elements use plain
         * serializers, while every optional one is wrapped by BuiltinSerializers.nullable so that
         * an explicit null is accepted.
         */
        @Override
        public KSerializer[] childSerializers() {
            // Cached locally because the double serializer serves createdAt and five nullable
            // elements: startedAt, finishedAt, attempt, videoKeyframeFPS and maxQueueTimeFactor.
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    JobType.Companion,
                    JobStatus.Companion,
                    doubleSerializer,
                    BuiltinSerializers.nullable(UserTrackingInfo.$serializer.INSTANCE),
                    BuiltinSerializers.nullable(doubleSerializer),
                    BuiltinSerializers.nullable(doubleSerializer),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(doubleSerializer),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(DetailLevel.Companion),
                    BuiltinSerializers.nullable(SampleOrdering.Companion),
                    BuiltinSerializers.nullable(BooleanSerializer.INSTANCE),
                    BuiltinSerializers.nullable(FeatureSensitivity.Companion),
                    BuiltinSerializers.nullable(IntSerializer.INSTANCE),
                    BuiltinSerializers.nullable(TextureDimension.Companion),
                    BuiltinSerializers.nullable(ObjectCaptureJob.serializers[18]),
                    BuiltinSerializers.nullable(IntSerializer.INSTANCE),
                    BuiltinSerializers.nullable(IntSerializer.INSTANCE),
                    BuiltinSerializers.nullable(doubleSerializer),
                    BuiltinSerializers.nullable(doubleSerializer),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.nullable(StringSerializer.INSTANCE)
            };
        }

        /**
         * Reads one structure and returns a job, tracking in decodeCounter which elements were
         * present. That mask, not whether the locals are null, decides which fields the
         * constructor keeps.
         */
        @Override
        public ObjectCaptureJob deserialize(Decoder decoder) {
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Only slot 18 of this table is read below; the other elements name their serializers
            // inline.
            KSerializer[] childSerializers = ObjectCaptureJob.serializers;
            // Every local starts null, and createdAt starts at 0.0, so an element absent from the
            // input leaves its local untouched and its mask bit clear.
            Object jobId = null;
            Object detail = null;
            Object sampleOrdering = null;
            Object objectMasking = null;
            Object featureSensitivity = null;
            Object maxPolygonCount = null;
            Object maxTextureDimension = null;
            Object outputTextureMaps = null;
            Object maxImageDimension = null;
            Object numKeyframes = null;
            Object videoKeyframeFPS = null;
            Object maxQueueTimeFactor = null;
            Object sessionUrl = null;
            Object glb = null;
            Object startedAt = null;
            Object error = null;
            Object agent = null;
            Object attempt = null;
            double createdAt = 0.0;
            Object createdBy = null;
            Object status = null;
            Object type = null;
            Object captureId = null;
            Object finishedAt = null;
            Object parentJob = null;
            // Holds one flag bit per decoded element rather than a count: bit n is set once
            // element n has been read.
            int decodeCounter = 0;
            // In sequential mode all 25 elements are read in descriptor order with no index
            // lookups; otherwise the loop below asks the decoder for each next index.
            boolean decodeDone = input.decodeSequentially();
            if (decodeDone) {
                // The sequential path reads every element, so the mask ends as 0x1FFFFFF and the
                // constructor's required-field check always passes here.
                jobId = input.decodeStringElement(serialDescriptor, 0);
                // Plain assignment instead of |= because this is the first bit set and the mask
                // starts at 0.
                decodeCounter = 1;
                captureId = input.decodeStringElement(serialDescriptor, 1);
                decodeCounter |= 2;
                type = input.decodeSerializableElement(serialDescriptor, 2, JobType.Companion, null);
                decodeCounter |= 4;
                status = input.decodeSerializableElement(serialDescriptor, 3, JobStatus.Companion, null);
                decodeCounter |= 8;
                createdAt = input.decodeDoubleElement(serialDescriptor, 4);
                decodeCounter |= 16;
                // The previous value passed is null here because each element is read exactly once
                // in sequential mode.
                createdBy = input.decodeNullableSerializableElement(serialDescriptor, 5, UserTrackingInfo.$serializer.INSTANCE, null);
                decodeCounter |= 32;
                startedAt = input.decodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, null);
                decodeCounter |= 64;
                finishedAt = input.decodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, null);
                decodeCounter |= 128;
                error = input.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, null);
                decodeCounter |= 256;
                agent = input.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, null);
                decodeCounter |= 512;
                attempt = input.decodeNullableSerializableElement(serialDescriptor, 10, DoubleSerializer.INSTANCE, null);
                decodeCounter |= 1024;
                parentJob = input.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, null);
                decodeCounter |= 2048;
                detail = input.decodeNullableSerializableElement(serialDescriptor, 12, DetailLevel.Companion, null);
                decodeCounter |= 4096;
                sampleOrdering = input.decodeNullableSerializableElement(serialDescriptor, 13, SampleOrdering.Companion, null);
                decodeCounter |= 8192;
                objectMasking = input.decodeNullableSerializableElement(serialDescriptor, 14, BooleanSerializer.INSTANCE, null);
                decodeCounter |= 16384;
                featureSensitivity = input.decodeNullableSerializableElement(serialDescriptor, 15, FeatureSensitivity.Companion, null);
                decodeCounter |= 0x8000;
                maxPolygonCount = input.decodeNullableSerializableElement(serialDescriptor, 16, IntSerializer.INSTANCE, null);
                decodeCounter |= 0x10000;
                maxTextureDimension = input.decodeNullableSerializableElement(serialDescriptor, 17, TextureDimension.Companion, null);
                decodeCounter |= 0x20000;
                // Uses the list serializer from slot 18 of ObjectCaptureJob.serializers.
                outputTextureMaps = input.decodeNullableSerializableElement(serialDescriptor, 18, childSerializers[18], null);
                decodeCounter |= 0x40000;
                maxImageDimension = input.decodeNullableSerializableElement(serialDescriptor, 19, IntSerializer.INSTANCE, null);
                decodeCounter |= 0x80000;
                numKeyframes = input.decodeNullableSerializableElement(serialDescriptor, 20, IntSerializer.INSTANCE, null);
                decodeCounter |= 0x100000;
                videoKeyframeFPS = input.decodeNullableSerializableElement(serialDescriptor, 21, DoubleSerializer.INSTANCE, null);
                decodeCounter |= 0x200000;
                maxQueueTimeFactor = input.decodeNullableSerializableElement(serialDescriptor, 22, DoubleSerializer.INSTANCE, null);
                decodeCounter |= 0x400000;
                sessionUrl = input.decodeNullableSerializableElement(serialDescriptor, 23, StringSerializer.INSTANCE, null);
                decodeCounter |= 0x800000;
                glb = input.decodeNullableSerializableElement(serialDescriptor, 24, StringSerializer.INSTANCE, null);
                decodeCounter |= 0x1000000;
            } else {
                boolean decoding = true;
                while (decoding) {
                    // The returned index names the element to read next, in whatever order the
                    // input supplies them.
                    int index = input.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        // -1 means no more elements, so the loop stops and every element not seen
                        // keeps its bit clear.
                        case -1: {
                            decoding = false;
                            break;
                        }
                        case 0: {
                            jobId = input.decodeStringElement(serialDescriptor, 0);
                            decodeCounter |= 1;
                            break;
                        }
                        case 1: {
                            captureId = input.decodeStringElement(serialDescriptor, 1);
                            decodeCounter|=2;
                            break;
                        }
                        case 2: {
                            // The current local is passed as the previous value. If an element
                            // appears twice, the local is replaced by the second read's result,
                            // which receives the first result as its previous value.
                            type = input.decodeSerializableElement(serialDescriptor, 2, JobType.Companion, type);
                            decodeCounter |= 4;
                            break;
                        }
                        case 3: {
                            status = input.decodeSerializableElement(serialDescriptor, 3, JobStatus.Companion, status);
                            decodeCounter |= 8;
                            break;
                        }
                        case 4: {
                            // A repeated createdAt simply overwrites the earlier double; setting
                            // bit 16 again changes nothing, because |= is idempotent.
                            createdAt = input.decodeDoubleElement(serialDescriptor, 4);
                            decodeCounter|=16;
                            break;
                        }
                        case 5: {
                            createdBy = input.decodeNullableSerializableElement(serialDescriptor, 5, UserTrackingInfo.$serializer.INSTANCE, createdBy);
                            decodeCounter|=32;
                            break;
                        }
                        case 6: {
                            startedAt = input.decodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, startedAt);
                            decodeCounter|=64;
                            break;
                        }
                        case 7: {
                            finishedAt = input.decodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, finishedAt);
                            decodeCounter|=128;
                            break;
                        }
                        case 8: {
                            error = input.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, error);
                            decodeCounter|=256;
                            break;
                        }
                        case 9: {
                            agent = input.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, agent);
                            decodeCounter|=512;
                            break;
                        }
                        case 10: {
                            attempt = input.decodeNullableSerializableElement(serialDescriptor, 10, DoubleSerializer.INSTANCE, attempt);
                            decodeCounter|=1024;
                            break;
                        }
                        case 11: {
                            parentJob = input.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, parentJob);
                            decodeCounter|=2048;
                            break;
                        }
                        case 12: {
                            detail = input.decodeNullableSerializableElement(serialDescriptor, 12, DetailLevel.Companion, detail);
                            decodeCounter|=4096;
                            break;
                        }
                        case 13: {
                            sampleOrdering = input.decodeNullableSerializableElement(serialDescriptor, 13, SampleOrdering.Companion, sampleOrdering);
                            decodeCounter|=8192;
                            break;
                        }
                        case 14: {
                            objectMasking = input.decodeNullableSerializableElement(serialDescriptor, 14, BooleanSerializer.INSTANCE, objectMasking);
                            decodeCounter|=16384;
                            break;
                        }
                        case 15: {
                            featureSensitivity = input.decodeNullableSerializableElement(serialDescriptor, 15, FeatureSensitivity.Companion, featureSensitivity);
                            decodeCounter|=0x8000;
                            break;
                        }
                        case 16: {
                            maxPolygonCount = input.decodeNullableSerializableElement(serialDescriptor, 16, IntSerializer.INSTANCE, maxPolygonCount);
                            decodeCounter|=0x10000;
                            break;
                        }
                        case 17: {
                            maxTextureDimension = input.decodeNullableSerializableElement(serialDescriptor, 17, TextureDimension.Companion, maxTextureDimension);
                            decodeCounter|=0x20000;
                            break;
                        }
                        case 18: {
                            // Decodes through the slot-18 list serializer, passing any list
                            // already read as the previous value.
                            outputTextureMaps = input.decodeNullableSerializableElement(serialDescriptor, 18, childSerializers[18], outputTextureMaps);
                            decodeCounter|=0x40000;
                            break;
                        }
                        case 19: {
                            maxImageDimension = input.decodeNullableSerializableElement(serialDescriptor, 19, IntSerializer.INSTANCE, maxImageDimension);
                            decodeCounter|=0x80000;
                            break;
                        }
                        case 20: {
                            numKeyframes = input.decodeNullableSerializableElement(serialDescriptor, 20, IntSerializer.INSTANCE, numKeyframes);
                            decodeCounter|=0x100000;
                            break;
                        }
                        case 21: {
                            videoKeyframeFPS = input.decodeNullableSerializableElement(serialDescriptor, 21, DoubleSerializer.INSTANCE, videoKeyframeFPS);
                            decodeCounter|=0x200000;
                            break;
                        }
                        case 22: {
                            maxQueueTimeFactor = input.decodeNullableSerializableElement(serialDescriptor, 22, DoubleSerializer.INSTANCE, maxQueueTimeFactor);
                            decodeCounter|=0x400000;
                            break;
                        }
                        case 23: {
                            sessionUrl = input.decodeNullableSerializableElement(serialDescriptor, 23, StringSerializer.INSTANCE, sessionUrl);
                            decodeCounter|=0x800000;
                            break;
                        }
                        case 24: {
                            glb = input.decodeNullableSerializableElement(serialDescriptor, 24, StringSerializer.INSTANCE, glb);
                            decodeCounter|=0x1000000;
                            break;
                        }
                        // Any index other than -1 and 0 to 24 aborts decoding with
                        // UnknownFieldException carrying that index, before endStructure is
                        // reached.
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            // Called only after reading finishes normally. The constructor that follows may still
            // throw if bits 0 to 4 are not all set.
            input.endStructure(serialDescriptor);
            // Casting a null local succeeds, so missing optional elements reach the constructor as
            // null and are then dropped by its mask tests.
            return new ObjectCaptureJob(
                    decodeCounter,
                    ((String) jobId),
                    ((String) captureId),
                    ((JobType) type),
                    ((JobStatus) status),
                    createdAt,
                    ((UserTrackingInfo) createdBy),
                    ((Double) startedAt),
                    ((Double) finishedAt),
                    ((String) error),
                    ((String) agent),
                    ((Double) attempt),
                    ((String) parentJob),
                    ((DetailLevel) detail),
                    ((SampleOrdering) sampleOrdering),
                    ((Boolean) objectMasking),
                    ((FeatureSensitivity) featureSensitivity),
                    ((Integer) maxPolygonCount),
                    ((TextureDimension) maxTextureDimension),
                    ((List) outputTextureMaps),
                    ((Integer) maxImageDimension),
                    ((Integer) numKeyframes),
                    ((Double) videoKeyframeFPS),
                    ((Double) maxQueueTimeFactor),
                    ((String) sessionUrl),
                    ((String) glb)
            );
        }

        /**
         * Writes the five required elements unconditionally, then writes each optional element
         * only if it is non-null or the encoder's shouldEncodeDefaults returns true for this
         * descriptor.
         */
        public void serialize(Encoder encoder, ObjectCaptureJob job) {
            u0_2.o(encoder, "encoder");
            u0_2.o(job, "value");
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            // Every element write below goes through this composite encoder and is closed by
            // endStructure on the same descriptor.
            CompositeEncoder beans = encoder.beginStructure(serialDescriptor);
            // Elements 0 to 4 are written with no condition because the descriptor marks them
            // required and a decoder reading this output will need them.
            beans.encodeStringElement(0, job.id, serialDescriptor);
            beans.encodeStringElement(1, job.captureId, serialDescriptor);
            beans.encodeSerializableElement(serialDescriptor, 2, JobType.Companion, job.type);
            beans.encodeSerializableElement(serialDescriptor, 3, JobStatus.Companion, job.status);
            beans.encodeDoubleElement(serialDescriptor, 4, job.createdAt);
            // With default encoding off, a null createdBy is left out rather than written as an
            // explicit null. Decoding such output leaves bit 5 clear and the field null again, so
            // a null survives the round trip either way.
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.createdBy != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 5, UserTrackingInfo.$serializer.INSTANCE, job.createdBy);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.startedAt != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, job.startedAt);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.finishedAt != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, job.finishedAt);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.error != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, job.error);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.agent != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, job.agent);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.attempt != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 10, DoubleSerializer.INSTANCE, job.attempt);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.parentJobId != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, job.parentJobId);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.detail != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 12, DetailLevel.Companion, job.detail);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.sampleOrdering != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 13, SampleOrdering.Companion, job.sampleOrdering);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.objectMasking != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 14, BooleanSerializer.INSTANCE, job.objectMasking);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.featureSensitivity != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 15, FeatureSensitivity.Companion, job.featureSensitivity);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.maxPolygonCount != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 16, IntSerializer.INSTANCE, job.maxPolygonCount);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.maxTextureDimension != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 17, TextureDimension.Companion, job.maxTextureDimension);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.outputTextureMaps != null) {
                // Writes the list through the same slot-18 serializer that deserialize reads with,
                // so both directions use one list format.
                beans.encodeNullableSerializableElement(serialDescriptor, 18, ObjectCaptureJob.serializers[18], job.outputTextureMaps);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.maxImageDimension != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 19, IntSerializer.INSTANCE, job.maxImageDimension);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.numKeyframes != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 20, IntSerializer.INSTANCE, job.numKeyframes);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.videoKeyframeFPS != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 21, DoubleSerializer.INSTANCE, job.videoKeyframeFPS);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.maxQueueTimeFactor != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 22, DoubleSerializer.INSTANCE, job.maxQueueTimeFactor);
            }
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.sessionUrl != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 23, StringSerializer.INSTANCE, job.sessionUrl);
            }
            // glb is element 24, the last one; after it endStructure closes the object.
            if (beans.shouldEncodeDefaults(serialDescriptor) || job.glb != null) {
                beans.encodeNullableSerializableElement(serialDescriptor, 24, StringSerializer.INSTANCE, job.glb);
            }
            beans.endStructure(serialDescriptor);
        }

        /**
         * Bridge for callers holding an untyped value; it casts to ObjectCaptureJob, so a value of
         * any other type throws ClassCastException before encoding starts.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ObjectCaptureJob) value);
        }

        /**
         * ObjectCaptureJob has no type parameters, so a shared empty array is returned.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializerSupport.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Returns the same descriptor instance that serialize and deserialize use.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }
    }

    /**
     * Lets code obtain the serializer through ObjectCaptureJob.Companion.serializer().
     */
    public static final class Companion {
        /**
         * Returns the single INSTANCE, so no new serializer is created per call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
