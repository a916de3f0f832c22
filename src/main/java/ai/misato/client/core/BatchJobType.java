/*
 * Models a batch job kind as a fixed set of singleton subclasses plus an open CustomBatchJobType,
 * all carried on the wire as one plain string. The Companion class is the serializer named by the
 * class annotation. Its deserialize maps each of the five known strings to that kind's shared
 * INSTANCE and wraps any other string in a new CustomBatchJobType. Its serialize writes back only
 * the name field, so an unknown value such as "mesh-bake" decodes to a custom instance and encodes
 * back to "mesh-bake".
 */
package ai.misato.client.core;

import a8.f0_2;

import ah.q1_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import lo.m_2;

import nh.b_2;

import qn.j_2;

/**
 * Kind of batch job, serialized as its plain string value.
 * Unknown values are kept as a {@link CustomBatchJobType}.
 */
@m_2(with = BatchJobType.Companion.class)
public abstract class BatchJobType {

    /**
     * Single serializer instance; serializer() hands back this same object, so callers and the
     * class annotation share one serializer.
     */
    public static final Companion Companion;

    static {
        Companion = new Companion();
        q1_2.J(BatchJobTypeValues.INSTANCE);
    }

    /**
     * Exact wire string for this kind. Serialize writes it unchanged and deserialize matches it
     * case-sensitively, so "Object-Capture" becomes a CustomBatchJobType rather than
     * ObjectCaptureJobType.
     */
    public final String name;

    public BatchJobType(String name) {
        this.name = name;
    }

    public static final class ObjectCaptureJobType extends BatchJobType {
        public static final ObjectCaptureJobType INSTANCE;

        static {
            INSTANCE = new ObjectCaptureJobType();
        }

        public ObjectCaptureJobType() {
            super("object-capture");
        }
    }

    public static final class ExportArtifactJobType extends BatchJobType {
        public static final ExportArtifactJobType INSTANCE;

        static {
            INSTANCE = new ExportArtifactJobType();
        }

        public ExportArtifactJobType() {
            super("export-artifact");
        }
    }

    public static final class UpdateMediaJobType extends BatchJobType {
        public static final UpdateMediaJobType INSTANCE;

        static {
            INSTANCE = new UpdateMediaJobType();
        }

        public UpdateMediaJobType() {
            super("update-media");
        }
    }

    public static final class PanoramaInpaintJobType extends BatchJobType {
        public static final PanoramaInpaintJobType INSTANCE;

        static {
            INSTANCE = new PanoramaInpaintJobType();
        }

        public PanoramaInpaintJobType() {
            super("panorama-inpaint");
        }
    }

    public static final class BasisEncodeJobType extends BatchJobType {
        public static final BasisEncodeJobType INSTANCE;

        static {
            INSTANCE = new BasisEncodeJobType();
        }

        public BasisEncodeJobType() {
            super("basis-encode");
        }
    }

    /**
     * Holds any string that matches none of the five known values. It adds no equals override, so
     * two instances decoded from the same string are not equal under equals; compare their name
     * fields instead.
     */
    public static final class CustomBatchJobType extends BatchJobType {
        public CustomBatchJobType(String name) {
            super(name);
        }
    }

    public static final class Companion implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            // The whole value is one string obtained through f0_2.h; there is no object structure
            // to walk.
            String name = f0_2.h(decoder, "decoder", "value");
            switch (name) {
                case "object-capture":
                    return ObjectCaptureJobType.INSTANCE;
                case "export-artifact":
                    return ExportArtifactJobType.INSTANCE;
                case "update-media":
                    return UpdateMediaJobType.INSTANCE;
                case "panorama-inpaint":
                    return PanoramaInpaintJobType.INSTANCE;
                case "basis-encode":
                    return BasisEncodeJobType.INSTANCE;
                default:
                    // A fresh object is built on every call for an unknown string, whereas each
                    // known case returns the same INSTANCE every time.
                    return new CustomBatchJobType(name);
            }
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // All subclasses, known and custom, share this one descriptor, since the Companion
            // serializes every BatchJobType the same way.
            return b_2.m("ai.misato.client.core.BatchJobType", mo.d_2.i_2.a);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            BatchJobType value = (BatchJobType) obj;
            j_2.e(encoder, "encoder");
            j_2.e(value, "value");
            // Known and custom kinds are written identically as their name string.
            encoder.q0(value.name);
        }

        public final KSerializer<BatchJobType> serializer() {
            return Companion;
        }
    }
}
