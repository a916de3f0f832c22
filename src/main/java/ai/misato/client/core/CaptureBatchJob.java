/*
 * Models a capture batch job as a union of two known variants, each wrapping its own job payload,
 * plus an Unknown fallback that keeps the raw fields of any other variant. The Companion
 * serializer picks the variant on decode from the string under the "type" key of the supplied map.
 * On encode it hands the wrapped payload to that payload's own serializer. Unknown values can be
 * decoded and compared but not written back, so callers that re-serialize must handle that variant
 * first.
 */
package ai.misato.client.core;

import androidx.fragment.app.q0_2;

import serialization.SerializableWith;
import serialization.SerializationFailure;

import serializers.UnionSerializer;

import java.util.Map;

import runtime.Checks;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import text.Strings;

@SerializableWith(with = CaptureBatchJob.Companion.class)
public abstract class CaptureBatchJob {
    public static final Companion Companion = new Companion();

    public static final class Companion extends UnionSerializer {
        public Companion() {
            super("ai.misato.client.core.CaptureBatchJob");
        }

        @Override
        public final Object decodeMember(Decoder decoder, Map map) {
            Checks.requireNonNullParameter(decoder, "decoder");
            // Only a String counts as a type: a missing key or a non-string value, such as a
            // number, leaves str null and ends in the failure below.
            Object typeValue = map.get("type");
            String str = null;
            if (typeValue instanceof String) {
                str = (String) typeValue;
            }
            if (str != null) {
                // Worked cases: "object-capture" yields ObjectCapture around a job decoded by
                // ObjectCaptureJob's serializer, "gaussian-splatting" yields GaussianSplatting in
                // the same way, and any other string, for example "lidar", yields Unknown holding
                // the whole map instead of failing.
                return Checks.areEqual(str, "object-capture") ? new ObjectCapture(ObjectCaptureJob.Companion.serializer().deserialize(decoder)) : Checks.areEqual(str, "gaussian-splatting") ? new GaussianSplatting(GaussianSplattingJob.Companion.serializer().deserialize(decoder)) : new Unknown(map);
            }
            throw new SerializationFailure("could not find type field");
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // The cast comes before the parameter checks, so an argument of another type fails
            // here with a ClassCastException.
            CaptureBatchJob captureBatchJob = (CaptureBatchJob) obj;
            Checks.requireNonNullParameter(encoder, "encoder");
            Checks.requireNonNullParameter(captureBatchJob, "value");
            // Only the wrapped payload is written, through the payload's own serializer; nothing
            // in this method writes the "type" key itself.
            if (captureBatchJob instanceof ObjectCapture) {
                ObjectCaptureJob.Companion.serializer().serialize(encoder, ((ObjectCapture) captureBatchJob).objectCaptureJob);
            } else if (captureBatchJob instanceof GaussianSplatting) {
                GaussianSplattingJob.Companion.serializer().serialize(encoder, ((GaussianSplatting) captureBatchJob).gaussianSplattingJob);
            } else if (captureBatchJob instanceof Unknown) {
                // Unknown holds just a map with no serializer for its contents, so encoding it is
                // refused.
                throw new SerializationFailure("Serializing Unknown union member is not possible!");
            }
        }

        public final KSerializer<CaptureBatchJob> serializer() {
            return CaptureBatchJob.Companion;
        }
    }

    /**
     * Variant for the "object-capture" type; equality and hash code depend only on the wrapped
     * job, so wrappers of equal jobs are equal.
     */
    public static final class ObjectCapture extends CaptureBatchJob {

        public final ObjectCaptureJob objectCaptureJob;

        public ObjectCapture(ObjectCaptureJob objectCaptureJob) {
            Checks.requireNonNullParameter(objectCaptureJob, "value");
            this.objectCaptureJob = objectCaptureJob;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ObjectCapture)) {
                return false;
            }
            ObjectCapture objectCapture = (ObjectCapture) obj;
            return Checks.areEqual(this.objectCaptureJob, objectCapture.objectCaptureJob);
        }

        public final int hashCode() {
            return this.objectCaptureJob.hashCode();
        }

        public final String toString() {
            return q0_2.n("ObjectCapture(value=").append(this.objectCaptureJob).append(')').toString();
        }
    }

    /**
     * Variant for the "gaussian-splatting" type, built like ObjectCapture, with equality based
     * only on its job.
     */
    public static final class GaussianSplatting extends CaptureBatchJob {

        public final GaussianSplattingJob gaussianSplattingJob;

        public GaussianSplatting(GaussianSplattingJob gaussianSplattingJob) {
            Checks.requireNonNullParameter(gaussianSplattingJob, "value");
            this.gaussianSplattingJob = gaussianSplattingJob;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GaussianSplatting)) {
                return false;
            }
            GaussianSplatting gaussianSplatting = (GaussianSplatting) obj;
            return Checks.areEqual(this.gaussianSplattingJob, gaussianSplatting.gaussianSplattingJob);
        }

        public final int hashCode() {
            return this.gaussianSplattingJob.hashCode();
        }

        public final String toString() {
            return q0_2.n("GaussianSplatting(value=").append(this.gaussianSplattingJob).append(')').toString();
        }
    }

    public static final class Unknown extends CaptureBatchJob {

        /**
         * Holds the same map reference the constructor received, so later changes to that map also
         * change equality and hashing.
         */
        public final Map<String, Object> fields;

        public Unknown(Map<String, ? extends Object> map) {
            this.fields = (Map<String, Object>) map;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Unknown)) {
                return false;
            }
            return Checks.areEqual(this.fields, ((Unknown) obj).fields);
        }

        public final int hashCode() {
            return this.fields.hashCode();
        }

        public final String toString() {
            return Strings.appendClosing(q0_2.n("Unknown(value="), this.fields, ')');
        }
    }
}
