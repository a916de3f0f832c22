/*
 * Describes a mesh transform batch job and converts it to and from a structured encoding. Its
 * twelve fields are an id, a capture id, a job type and status, a creation time, optional creator,
 * timing, error, agent and attempt values, and a required list of doubles named transform. The
 * nested serializer's descriptor fixes the element indices 0 to 11. childSerializers, deserialize,
 * serialize and the constructor's bitmask all follow those indices. Decoding records one bit per
 * element it sees, and the constructor checks the six required bits and stores null for each
 * optional field whose bit is clear. Encoding always writes the required elements and drops null
 * optional ones unless defaults are requested.
 */
package ai.misato.client.core;

import builtins.ClassDescriptor;
import builtins.DoubleValueSerializer;
import builtins.ListValueSerializer;
import builtins.PluginSerializer;
import builtins.StringValueSerializer;

import failures.MissingFieldErrors;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import model.Identifiable;

import plugin.SerializerArrays;

import serial.SerialClass;
import serial.UnknownIndexException;

import structure.StructureDecoder;
import structure.StructureEncoder;

import support.Checks;
import support.SerializerFactory;

@SerialClass
public final class TransformMeshJob implements Identifiable {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String captureId;
    public final BatchJobType type;
    public final BatchJobStatus status;
    public final double createdAt;
    public final UserInfo createdBy;
    public final Double startedAt;
    public final Double finishedAt;
    public final String error;
    public final String agent;
    public final Double attempt;
    public final List<Double> transform;

    /**
     * Bit i of seen marks element i: bits 0 to 4 are id, captureId, type, status and createdAt;
     * bits 5 to 10 are the optional createdBy, startedAt, finishedAt, error, agent and attempt;
     * bit 11 is transform. The required mask 0x81f equals 1+2+4+8+16+2048 = 2079. For example,
     * seen = 31 lacks bit 11, so 31 & 2079 = 31 differs from 2079 and the missing-field report
     * runs. With seen = 2143 (2079|64) the check passes, startedAt is kept, and the other optional
     * fields become null.
     */
    public TransformMeshJob(int seen, String id, String captureId, BatchJobType type, BatchJobStatus status, double createdAt, UserInfo createdBy, Double startedAt, Double finishedAt, String error, String agent, Double attempt, List transform) {
        // Bits 0-4 and 11 mark the required fields.
        if (2079 != (seen & 0x81f)) {
            MissingFieldErrors.throwMissingFields(seen, 2079, $serializer.INSTANCE.getDescriptor());
            // If the reporting call returns, throw null raises a NullPointerException, so
            // construction never continues past a failed check.
            throw null;
        }
        this.id = id;
        this.captureId = captureId;
        this.type = type;
        this.status = status;
        this.createdAt = createdAt;
        // Each optional field is taken from its argument only when its bit is set; otherwise it is
        // null whatever was passed in.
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
        if ((seen & 1024) == 0) {
            this.attempt = null;
        } else {
            this.attempt = attempt;
        }
        // transform is required through bit 11, so it is assigned without a per-field bit test.
        this.transform = transform;
    }

    /**
     * Reference fields are compared through Checks.areEqual, including the transform list, so two
     * jobs are equal only if all twelve fields match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransformMeshJob)) return false;
        TransformMeshJob that = (TransformMeshJob) other;
        if (!Checks.areEqual(id, that.id)) return false;
        if (!Checks.areEqual(captureId, that.captureId)) return false;
        if (!Checks.areEqual(type, that.type)) return false;
        if (!Checks.areEqual(status, that.status)) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the Double.hashCode used in hashCode.
        if (Double.compare(createdAt, that.createdAt) != 0) return false;
        if (!Checks.areEqual(createdBy, that.createdBy)) return false;
        if (!Checks.areEqual(startedAt, that.startedAt)) return false;
        if (!Checks.areEqual(finishedAt, that.finishedAt)) return false;
        if (!Checks.areEqual(error, that.error)) return false;
        if (!Checks.areEqual(agent, that.agent)) return false;
        if (!Checks.areEqual(attempt, that.attempt)) return false;
        if (!Checks.areEqual(transform, that.transform)) return false;
        return true;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31. The six optional fields add
        // 0 when null, while id, captureId, type, status and transform are hashed directly.
        int result = id.hashCode();
        result = 31 * result + captureId.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + Double.hashCode(createdAt);
        result = 31 * result + (createdBy == null ? 0 : createdBy.hashCode());
        result = 31 * result + (startedAt == null ? 0 : startedAt.hashCode());
        result = 31 * result + (finishedAt == null ? 0 : finishedAt.hashCode());
        result = 31 * result + (error == null ? 0 : error.hashCode());
        result = 31 * result + (agent == null ? 0 : agent.hashCode());
        result = 31 * result + (attempt == null ? 0 : attempt.hashCode());
        result = 31 * result + transform.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Writes every field in declaration order, for example TransformMeshJob(id=j, captureId=c,
        // ..., transform=[1.0, 0.0]).
        StringBuilder sb = new StringBuilder();
        sb.append("TransformMeshJob(").append("id=").append(id);
        sb.append(", captureId=").append(captureId);
        sb.append(", type=").append(type);
        sb.append(", status=").append(status);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", createdBy=").append(createdBy);
        sb.append(", startedAt=").append(startedAt);
        sb.append(", finishedAt=").append(finishedAt);
        sb.append(", error=").append(error);
        sb.append(", agent=").append(agent);
        sb.append(", attempt=").append(attempt);
        sb.append(", transform=").append(transform).append(')');
        return sb.toString();
    }

    /**
     * One shared serializer instance, used by Companion.serializer and by the constructor's
     * missing-field report.
     */
    public static final class $serializer implements PluginSerializer<TransformMeshJob> {
        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable;
        public static final SerialDescriptor descriptor;

        static {
            // The count 12 and the order of the addElement calls define the element indices used
            // throughout the serializer and by the constructor's bitmask. The second argument is
            // true for exactly indices 5 to 10, the fields the constructor treats as optional.
            ClassDescriptor instance = new ClassDescriptor("ai.misato.client.core.TransformMeshJob", INSTANCE, 12);
            instance.addElement("id", false);
            instance.addElement("captureId", false);
            instance.addElement("type", false);
            instance.addElement("status", false);
            instance.addElement("createdAt", false);
            instance.addElement("createdBy", true);
            instance.addElement("startedAt", true);
            instance.addElement("finishedAt", true);
            instance.addElement("error", true);
            instance.addElement("agent", true);
            instance.addElement("attempt", true);
            instance.addElement("transform", false);
            descriptor = instance;
            $stable = 8;
        }

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entry i serializes element i. BatchJobType and BatchJobStatus are handled by their
            // Companion objects. Indices 5 to 10 are wrapped as nullable, and index 11 is a list
            // whose items use the double serializer.
            KSerializer[] result = new KSerializer[12];
            StringValueSerializer sRef = StringValueSerializer.INSTANCE;
            result[0] = sRef;
            result[1] = sRef;
            result[2] = BatchJobType.Companion;
            result[3] = BatchJobStatus.Companion;
            DoubleValueSerializer sRef1 = DoubleValueSerializer.INSTANCE;
            result[4] = sRef1;
            result[5] = SerializerFactory.nullable(UserInfo.$serializer.INSTANCE);
            result[6] = SerializerFactory.nullable(sRef1);
            result[7] = SerializerFactory.nullable(sRef1);
            result[8] = SerializerFactory.nullable(sRef);
            result[9] = SerializerFactory.nullable(sRef);
            result[10] = SerializerFactory.nullable(sRef1);
            result[11] = new ListValueSerializer(sRef1, 0);
            return result;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerArrays.EMPTY;
        }

        @Override
        public TransformMeshJob deserialize(Decoder decoder) {
            Checks.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            StructureDecoder dec = decoder.beginStructure(descriptor);

            int index;
            // Holds createdAt as a primitive. If the element never arrives it stays 0.0, but bit 4
            // then remains clear and the constructor rejects the input.
            double dub = 0.0;
            String id = null;
            String captureId = null;
            Object type = null;
            Object status = null;
            Object createdBy = null;
            Object startedAt = null;
            Object finishedAt = null;
            Object error = null;
            Object agent = null;
            Object attempt = null;
            Object transform = null;
            // In sequential mode all twelve elements are read in index order, and the mask is set
            // to 4095, meaning bits 0 to 11 are all present.
            if (dec.decodeSequentially()) {
                id = dec.decodeStringElement(descriptor, 0);
                captureId = dec.decodeStringElement(descriptor, 1);
                type = dec.decodeSerializableElement(descriptor, 2, BatchJobType.Companion, null);
                status = dec.decodeSerializableElement(descriptor, 3, BatchJobStatus.Companion, null);
                dub = dec.decodeDoubleElement(descriptor, 4);
                createdBy = dec.decodeNullableSerializableElement(descriptor, 5, UserInfo.$serializer.INSTANCE, null);
                DoubleValueSerializer sRef = DoubleValueSerializer.INSTANCE;
                startedAt = dec.decodeNullableSerializableElement(descriptor, 6, sRef, null);
                finishedAt = dec.decodeNullableSerializableElement(descriptor, 7, sRef, null);
                StringValueSerializer sRef1 = StringValueSerializer.INSTANCE;
                error = dec.decodeNullableSerializableElement(descriptor, 8, sRef1, null);
                agent = dec.decodeNullableSerializableElement(descriptor, 9, sRef1, null);
                attempt = dec.decodeNullableSerializableElement(descriptor, 10, sRef, null);
                transform = dec.decodeSerializableElement(descriptor, 11, new ListValueSerializer(sRef, 0), null);
                // 4095 covers every required bit of 2079, so the constructor's check always passes
                // on this path.
                index = 4095;
            } else {
                boolean cont = true;
                index = 0;
                // Otherwise elements arrive by index in any order until -1. Each case stores its
                // value and sets bit 1 << index, and any index above 11 raises
                // UnknownIndexException.
                while (cont) {
                    int value = dec.decodeElementIndex(descriptor);
                    switch (value) {
                        case -1:
                            cont = false;
                            break;
                        case 0:
                            index |= 1;
                            id = dec.decodeStringElement(descriptor, 0);
                            break;
                        case 1:
                            index |= 2;
                            captureId = dec.decodeStringElement(descriptor, 1);
                            break;
                        case 2:
                            // type and status are decoded through the non-nullable call, unlike
                            // the optional elements 5 to 10.
                            type = dec.decodeSerializableElement(descriptor, 2, BatchJobType.Companion, type);
                            index |= 4;
                            break;
                        case 3:
                            status = dec.decodeSerializableElement(descriptor, 3, BatchJobStatus.Companion, status);
                            index |= 8;
                            break;
                        case 4:
                            dub = dec.decodeDoubleElement(descriptor, 4);
                            index |= 16;
                            break;
                        case 5:
                            createdBy = dec.decodeNullableSerializableElement(descriptor, 5, UserInfo.$serializer.INSTANCE, createdBy);
                            index |= 32;
                            break;
                        case 6:
                            startedAt = dec.decodeNullableSerializableElement(descriptor, 6, DoubleValueSerializer.INSTANCE, startedAt);
                            index |= 64;
                            break;
                        case 7:
                            finishedAt = dec.decodeNullableSerializableElement(descriptor, 7, DoubleValueSerializer.INSTANCE, finishedAt);
                            index |= 128;
                            break;
                        case 8:
                            error = dec.decodeNullableSerializableElement(descriptor, 8, StringValueSerializer.INSTANCE, error);
                            index |= 256;
                            break;
                        case 9:
                            agent = dec.decodeNullableSerializableElement(descriptor, 9, StringValueSerializer.INSTANCE, agent);
                            index |= 512;
                            break;
                        case 10:
                            attempt = dec.decodeNullableSerializableElement(descriptor, 10, DoubleValueSerializer.INSTANCE, attempt);
                            index |= 1024;
                            break;
                        case 11:
                            // A fresh list serializer over doubles is built on each call, and the
                            // transform decoded so far is passed as the previous value.
                            transform = dec.decodeSerializableElement(descriptor, 11, new ListValueSerializer(DoubleValueSerializer.INSTANCE, 0), transform);
                            index |= 2048;
                            break;
                        default:
                            throw new UnknownIndexException(value);
                    }
                }
            }
            // The structure is closed before the constructor checks the mask, so a missing
            // required field is reported after all input for this object has been read.
            dec.endStructure(descriptor);
            // The Object locals are cast to the field types here; a field that never arrived is
            // passed as null, or as 0.0 for createdAt, and is then handled by the mask.
            return new TransformMeshJob(index, id, captureId, (BatchJobType) type, (BatchJobStatus) status, dub, (UserInfo) createdBy, (Double) startedAt, (Double) finishedAt, (String) error, (String) agent, (Double) attempt, (List) transform);
        }

        @Override
        public void serialize(Encoder encoder, TransformMeshJob value) {
            Checks.checkNotNullParameter(encoder, "encoder");
            Checks.checkNotNullParameter(value, "value");
            SerialDescriptor sd = getDescriptor();
            StructureEncoder enc = encoder.beginStructure(sd);
            enc.encodeStringElement(0, value.id, sd);
            enc.encodeStringElement(1, value.captureId, sd);
            enc.encodeSerializableElement(sd, 2, BatchJobType.Companion, value.type);
            enc.encodeSerializableElement(sd, 3, BatchJobStatus.Companion, value.status);
            // Elements 0 to 4 are always written, so a decoded copy always has bits 0 to 4 set.
            enc.encodeDoubleElement(sd, 4, value.createdAt);
            // Each optional element is written only when the encoder wants defaults or the value
            // is non-null. Leaving it out makes the decoder skip its bit, and the constructor
            // restores null.
            if (enc.shouldEncodeDefaults(sd) || value.createdBy != null) {
                enc.encodeNullableSerializableElement(sd, 5, UserInfo.$serializer.INSTANCE, value.createdBy);
            }
            if (enc.shouldEncodeDefaults(sd) || value.startedAt != null) {
                enc.encodeNullableSerializableElement(sd, 6, DoubleValueSerializer.INSTANCE, value.startedAt);
            }
            if (enc.shouldEncodeDefaults(sd) || value.finishedAt != null) {
                enc.encodeNullableSerializableElement(sd, 7, DoubleValueSerializer.INSTANCE, value.finishedAt);
            }
            if (enc.shouldEncodeDefaults(sd) || value.error != null) {
                enc.encodeNullableSerializableElement(sd, 8, StringValueSerializer.INSTANCE, value.error);
            }
            if (enc.shouldEncodeDefaults(sd) || value.agent != null) {
                enc.encodeNullableSerializableElement(sd, 9, StringValueSerializer.INSTANCE, value.agent);
            }
            if (enc.shouldEncodeDefaults(sd) || value.attempt != null) {
                enc.encodeNullableSerializableElement(sd, 10, DoubleValueSerializer.INSTANCE, value.attempt);
            }
            // transform is always written because it is required on decode through bit 11.
            enc.encodeSerializableElement(sd, 11, new ListValueSerializer(DoubleValueSerializer.INSTANCE, 0), value.transform);
            enc.endStructure(sd);
        }
    }

    public static final class Companion {

        /**
         * Returns the shared serializer instance.
         */
        public final KSerializer<TransformMeshJob> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
