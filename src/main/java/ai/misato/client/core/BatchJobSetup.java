/*
 * Models the setup of a batch job as a union of five wrappers, one per job type, each holding a
 * setup value that may be null. Companion only encodes: it hands the wrapped value to the
 * serializer of that job type, while decoding any BatchJobSetup always fails with n_2. Its
 * descriptor is the JSON-object descriptor, though the output written comes from the member
 * serializers.
 */
package ai.misato.client.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

import lo.m_2;
import lo.n_2;

import qn.j_2;

@m_2(with = BatchJobSetup.Companion.class)
public abstract class BatchJobSetup {
    public static final BatchJobSetup.Companion Companion = new BatchJobSetup.Companion();
    /**
     * descriptor below is derived from this field, so the two declarations must stay in this order
     * for class initialisation to see a non-null serializer.
     */
    public static final KSerializer<JsonObject> jsonSerializer = JsonObject.Companion.serializer();
    public static final SerialDescriptor descriptor = jsonSerializer.getDescriptor();

    public BatchJobSetup() {
    }

    /**
     * value is the job setup passed to the constructor.
     */
    public final static class ExportArtifactSetup extends BatchJobSetup {
        /**
         * Private, yet Companion reads it directly when encoding; Java lets a nested class reach a
         * private field of a sibling nested class.
         */
        private final ExportArtifactJobSetup value;

        public ExportArtifactSetup(ExportArtifactJobSetup value) {
            this.value = value;
        }

        public String toString() {
            // The printed label lacks the Setup suffix, so this string looks the same as the one
            // BatchJob.ExportArtifact prints.
            StringBuilder builder = (new StringBuilder()).append("ExportArtifact(value=").append(this.value).append(')');
            return builder.toString();
        }

        public int hashCode() {
            // A null value hashes to 0; the same holds for every Setup subclass.
            return this.value == null ? 0 : this.value.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BatchJobSetup.ExportArtifactSetup)) {
                return false;
            } else {
                BatchJobSetup.ExportArtifactSetup that = (BatchJobSetup.ExportArtifactSetup)other;
                // Two ExportArtifactSetup instances compare equal when their values are equal.
                return j_2.a(this.value, that.value);
            }
        }
    }

    /**
     * Wraps a PanoramaInpaintJobSetup; an instance equals only another PanoramaInpaintSetup, never
     * a wrapper of another job type, even when both values are null.
     */
    public final static class PanoramaInpaintSetup extends BatchJobSetup {
        private final PanoramaInpaintJobSetup value;

        public PanoramaInpaintSetup(PanoramaInpaintJobSetup value) {
            this.value = value;
        }

        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("PanoramaInpaint(value=").append(this.value).append(')');
            return builder.toString();
        }

        public int hashCode() {
            return this.value == null ? 0 : this.value.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BatchJobSetup.PanoramaInpaintSetup)) {
                return false;
            } else {
                BatchJobSetup.PanoramaInpaintSetup that = (BatchJobSetup.PanoramaInpaintSetup)other;
                return j_2.a(this.value, that.value);
            }
        }
    }

    /**
     * Wraps an ObjectCaptureJobSetup; the constructor stores value without a check, so null is
     * accepted and later passed on unchanged to the member serializer.
     */
    public final static class ObjectCaptureSetup extends BatchJobSetup {
        private final ObjectCaptureJobSetup value;

        public ObjectCaptureSetup(ObjectCaptureJobSetup value) {
            this.value = value;
        }

        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("ObjectCapture(value=").append(this.value).append(')');
            return builder.toString();
        }

        public int hashCode() {
            return this.value == null ? 0 : this.value.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BatchJobSetup.ObjectCaptureSetup)) {
                return false;
            } else {
                BatchJobSetup.ObjectCaptureSetup that = (BatchJobSetup.ObjectCaptureSetup)other;
                return j_2.a(this.value, that.value);
            }
        }
    }

    /**
     * Wraps a BasisEncodeJobSetup; toString prints BasisEncode(value=...), with "null" for a null
     * value as StringBuilder.append does.
     */
    public final static class BasisEncodeSetup extends BatchJobSetup {
        private final BasisEncodeJobSetup value;

        public BasisEncodeSetup(BasisEncodeJobSetup value) {
            this.value = value;
        }

        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("BasisEncode(value=").append(this.value).append(')');
            return builder.toString();
        }

        public int hashCode() {
            return this.value == null ? 0 : this.value.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BatchJobSetup.BasisEncodeSetup)) {
                return false;
            } else {
                BatchJobSetup.BasisEncodeSetup that = (BatchJobSetup.BasisEncodeSetup)other;
                return j_2.a(this.value, that.value);
            }
        }
    }

    /**
     * Wraps an UpdateMediaJobSetup; equality rests on the exact subclass and on j_2.a applied to
     * the two values.
     */
    public final static class UpdateMediaSetup extends BatchJobSetup {
        private final UpdateMediaJobSetup value;

        public UpdateMediaSetup(UpdateMediaJobSetup value) {
            this.value = value;
        }

        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("UpdateMedia(value=").append(this.value).append(')');
            return builder.toString();
        }

        public int hashCode() {
            return this.value == null ? 0 : this.value.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BatchJobSetup.UpdateMediaSetup)) {
                return false;
            } else {
                BatchJobSetup.UpdateMediaSetup that = (BatchJobSetup.UpdateMediaSetup)other;
                return j_2.a(this.value, that.value);
            }
        }
    }

    public final static class Companion implements KSerializer<BatchJobSetup> {
        /**
         * Returns the JSON-object descriptor even though serialize never encodes a JsonObject
         * itself.
         */
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Each branch passes the wrapped value to the member serializer.
         */
        public void serialize(Encoder encoder, BatchJobSetup value) {
            j_2.e(encoder, "encoder");
            j_2.e(value, "value");
            // The branches test the five wrappers in turn; a BatchJobSetup subclass outside them
            // falls through, so nothing is written and no error is raised.
            if (value instanceof BatchJobSetup.ExportArtifactSetup) {
                ExportArtifactJobSetup.Companion.serializer().serialize(encoder, ((BatchJobSetup.ExportArtifactSetup)value).value);
            } else if (value instanceof BatchJobSetup.ObjectCaptureSetup) {
                ObjectCaptureJobSetup.Companion.serializer().serialize(encoder, ((BatchJobSetup.ObjectCaptureSetup)value).value);
            } else if (value instanceof BatchJobSetup.UpdateMediaSetup) {
                UpdateMediaJobSetup.Companion.serializer().serialize(encoder, ((BatchJobSetup.UpdateMediaSetup)value).value);
            } else if (value instanceof BatchJobSetup.PanoramaInpaintSetup) {
                PanoramaInpaintJobSetup.Companion.serializer().serialize(encoder, ((BatchJobSetup.PanoramaInpaintSetup)value).value);
            } else if (value instanceof BatchJobSetup.BasisEncodeSetup) {
                BasisEncodeJobSetup.Companion.serializer().serialize(encoder, ((BatchJobSetup.BasisEncodeSetup)value).value);
            }

        }

        public BatchJobSetup deserialize(Decoder decoder) {
            j_2.e(decoder, "decoder");
            // The CharSequence cast and toString leave the message text unchanged; the method
            // never returns a value, so this type can be written but never read back.
            CharSequence message = (CharSequence)"Type BatchJobSetup is not decodable!";
            throw new n_2(message.toString());
        }

        /**
         * Returns the companion itself, which serves as the KSerializer for BatchJobSetup.
         */
        public final KSerializer<BatchJobSetup> serializer() {
            return BatchJobSetup.Companion;
        }
    }
}
