/*
 * Models a batch job as a tagged union: five wrapper subclasses each hold one job type's data, and
 * UnknownJob keeps only the tag of a job type the client does not recognise. Companion is the
 * serializer for the whole union. Decoding reads the input as a JSON object, picks a wrapper from
 * its "type" string and decodes that same object with the member's own serializer. Encoding hands
 * the wrapped value straight to the member serializer, and UnknownJob can be decoded but not
 * encoded.
 */
package ai.misato.client.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import lo.m_2;
import lo.n_2;

import qn.j_2;

@m_2(with = BatchJob.Companion.class)
public abstract class BatchJob {
    public static final BatchJob.Companion Companion = new BatchJob.Companion();
    /**
     * The union's descriptor is taken from this serializer, so it must be declared first: with the
     * two lines swapped, descriptor would call getDescriptor on a still-null field during class
     * initialisation.
     */
    public static final KSerializer<JsonObject> jsonSerializer = JsonObject.Companion.serializer();
    public static final SerialDescriptor descriptor = jsonSerializer.getDescriptor();

    /**
     * Wraps the data of an "object-capture" job; equality needs the other object to be an
     * ObjectCapture too and then rests on j_2.a applied to the two values.
     */
    public final static class ObjectCapture extends BatchJob {
        public final ObjectCaptureJob value;

        public ObjectCapture(ObjectCaptureJob value) {
            this.value = value;
        }

        public String toString() {
            return "ObjectCapture(value=" + this.value + ')';
        }

        /**
         * Like equals, the hash depends on the wrapped value alone; the same holds in every
         * wrapper below.
         */
        public int hashCode() {
            return this.value.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BatchJob.ObjectCapture)) {
                return false;
            } else {
                BatchJob.ObjectCapture that = (BatchJob.ObjectCapture)other;
                return j_2.a(this.value, that.value);
            }
        }
    }

    /**
     * Wraps the data of an "export-artifact" job; deserialize builds it only for that exact tag.
     */
    public final static class ExportArtifact extends BatchJob {
        public final ExportArtifactJob value;

        public ExportArtifact(ExportArtifactJob value) {
            this.value = value;
        }

        public String toString() {
            return "ExportArtifact(value=" + this.value + ')';
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BatchJob.ExportArtifact)) {
                return false;
            } else {
                BatchJob.ExportArtifact that = (BatchJob.ExportArtifact)other;
                return j_2.a(this.value, that.value);
            }
        }
    }

    /**
     * Wraps the data of a "basis-encode" job; the value is passed to j_2.e before it is stored.
     */
    public final static class BasisEncode extends BatchJob {
        public final BasisEncodeJob value;

        public BasisEncode(BasisEncodeJob value) {
            j_2.e(value, "value");
            this.value = value;
        }

        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("BasisEncode(value=").append(this.value).append(')');
            return builder.toString();
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BatchJob.BasisEncode)) {
                return false;
            } else {
                BatchJob.BasisEncode that = (BatchJob.BasisEncode)other;
                return j_2.a(this.value, that.value);
            }
        }
    }

    /**
     * Wraps the data of a "panorama-inpaint" job, with the same equality, hash and string forms as
     * the other wrappers.
     */
    public final static class PanoramaInpaint extends BatchJob {
        public final PanoramaInpaintJob value;

        public PanoramaInpaint(PanoramaInpaintJob value) {
            j_2.e(value, "value");
            this.value = value;
        }

        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("PanoramaInpaint(value=").append(this.value).append(')');
            return builder.toString();
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BatchJob.PanoramaInpaint)) {
                return false;
            } else {
                BatchJob.PanoramaInpaint that = (BatchJob.PanoramaInpaint)other;
                return j_2.a(this.value, that.value);
            }
        }
    }

    public final static class Companion implements KSerializer<BatchJob> {
        /**
         * Reports the JSON-object descriptor shared by all wrappers rather than one describing any
         * member's fields.
         */
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes only the member's own encoding and adds no "type" entry of its own, so a later
         * deserialize can pick the right wrapper only if that encoding carries the tag. A BatchJob
         * subclass outside these branches writes nothing and raises no error.
         */
        public void serialize(Encoder encoder, BatchJob value) {
            j_2.e(encoder, "encoder");
            j_2.e(value, "value");
            if (value instanceof BatchJob.ObjectCapture) {
                ObjectCaptureJob.Companion.serializer().serialize(encoder, ((BatchJob.ObjectCapture)value).value);
            } else if (value instanceof BatchJob.ExportArtifact) {
                ExportArtifactJob.Companion.serializer().serialize(encoder, ((BatchJob.ExportArtifact)value).value);
            } else if (value instanceof BatchJob.UpdateMedia) {
                UpdateMediaJob.Companion.serializer().serialize(encoder, ((BatchJob.UpdateMedia)value).value);
            } else if (value instanceof BatchJob.PanoramaInpaint) {
                PanoramaInpaintJob.Companion.serializer().serialize(encoder, ((BatchJob.PanoramaInpaint)value).value);
            } else if (value instanceof BatchJob.BasisEncode) {
                BasisEncodeJob.Companion.serializer().serialize(encoder, ((BatchJob.BasisEncode)value).value);
            } else if (value instanceof BatchJob.UnknownJob) {
                // UnknownJob holds just the tag, so there is nothing to write and the call fails
                // with n_2.
                throw new n_2("Serializing Unknown union member is not possible!");
            }

        }

        // Chooses the job type from the "type" field; unrecognised types become UnknownJob.
        public BatchJob deserialize(Decoder decoder) {
            j_2.e(decoder, "decoder");
            // The whole input is read as one JsonObject first so the tag can be inspected before
            // any member serializer runs; the chosen branch then decodes that same object a second
            // time.
            JsonObject json = jsonSerializer.deserialize(decoder);
            Object typeElement = json.get("type");
            JsonPrimitive primitive;
            // A missing "type" key, or one holding an object or array, leaves primitive null and
            // ends at the "could not find type field" error below.
            if (typeElement instanceof JsonPrimitive) {
                primitive = (JsonPrimitive)typeElement;
            } else {
                primitive = null;
            }

            if (primitive != null) {
                String type = primitive.a();
                // A null result from primitive.a() takes the same error path as a missing field.
                if (type != null) {
                    switch (type) {
                        case "update-media":
                            // Each branch hands the chosen member serializer and the already-read
                            // JsonObject to po.a_2.d.f and wraps the cast result.
                            return new BatchJob.UpdateMedia((UpdateMediaJob)po.a_2.d.f(UpdateMediaJob.Companion.serializer(), json));
                        case "basis-encode":
                            return new BatchJob.BasisEncode((BasisEncodeJob)po.a_2.d.f(BasisEncodeJob.Companion.serializer(), json));
                        case "export-artifact":
                            return new BatchJob.ExportArtifact((ExportArtifactJob)po.a_2.d.f(ExportArtifactJob.Companion.serializer(), json));
                        case "panorama-inpaint":
                            return new BatchJob.PanoramaInpaint((PanoramaInpaintJob)po.a_2.d.f(PanoramaInpaintJob.Companion.serializer(), json));
                        case "object-capture":
                            return new BatchJob.ObjectCapture((ObjectCaptureJob)po.a_2.d.f(ObjectCaptureJob.Companion.serializer(), json));
                        default:
                            break;
                    }

                    // Any other tag string, for example "resize", yields UnknownJob("resize")
                    // instead of an error, so an unrecognised job type still decodes.
                    return new BatchJob.UnknownJob(type);
                }
            }

            throw new n_2("could not find type field");
        }

        /**
         * Returns the companion itself, which serves both as the static holder and as the
         * KSerializer for BatchJob.
         */
        public final KSerializer<BatchJob> serializer() {
            return BatchJob.Companion;
        }
    }

    /**
     * Carries only the unrecognised tag string; its toString prints Unknown(value=...) and its
     * equality and hash depend on that string.
     */
    public final static class UnknownJob extends BatchJob {
        public final String value;

        public UnknownJob(String value) {
            this.value = value;
        }

        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("Unknown(value=").append(this.value).append(')');
            return builder.toString();
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BatchJob.UnknownJob)) {
                return false;
            } else {
                BatchJob.UnknownJob that = (BatchJob.UnknownJob)other;
                return j_2.a(this.value, that.value);
            }
        }
    }

    /**
     * Wraps the data of an "update-media" job; like the other wrappers it stores the value in a
     * public final field that Companion reads when encoding.
     */
    public final static class UpdateMedia extends BatchJob {
        public final UpdateMediaJob value;

        public UpdateMedia(UpdateMediaJob value) {
            j_2.e(value, "value");
            this.value = value;
        }

        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("UpdateMedia(value=").append(this.value).append(')');
            return builder.toString();
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BatchJob.UpdateMedia)) {
                return false;
            } else {
                BatchJob.UpdateMedia that = (BatchJob.UpdateMedia)other;
                return j_2.a(this.value, that.value);
            }
        }
    }
}
