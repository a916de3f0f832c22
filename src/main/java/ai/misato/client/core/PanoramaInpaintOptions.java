/*
 * Holds five nullable settings (inpaintImageSize, numInferenceSteps, tomesdRatio, skyPrompt,
 * groundPrompt) and converts them to and from a structured encoding. The nested serializer's
 * descriptor fixes the element order as indices 0 to 4, and deserialize, serialize and
 * childSerializers all address fields by those indices, so the four must change together. Decoding
 * records which elements arrived in a bit mask, and the mask-taking constructor uses it to null
 * out absent fields. Encoding leaves out null fields unless the encoder asks for defaults, so a
 * null field round-trips as an omitted one.
 */
package ai.misato.client.core;

import codec.StructureDecoder;
import codec.StructureEncoder;

import com.google.android.gms.common.api.internal.ObjectChecks;
import com.google.android.gms.internal.firebase_auth_api.StringHelpers;

import errors.UnknownFieldException;

import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Instances are immutable once built; equals, hashCode and toString each cover all five fields in
 * declaration order.
 */
public final class PanoramaInpaintOptions {
    /**
     * Gives callers the serializer singleton without naming the nested $serializer class.
     */
    public static final Companion Companion = new Companion();
    public final Integer inpaintImageSize;
    public final Integer numInferenceSteps;
    public final Double tomesdRatio;
    public final String skyPrompt;
    public final String groundPrompt;

    // Each bit of seen marks a field that was present in the decoded input; absent fields stay null.
    public PanoramaInpaintOptions(int seen, Integer inpaintImageSize, Integer numInferenceSteps, Double tomesdRatio,
            String skyPrompt, String groundPrompt) {
        // The required-field mask here is 0 because every element is added to the descriptor as
        // optional, so no value of seen reaches the throw.
        if ((seen & 0) != 0) {
            plugin.PluginHelpers.throwMissingFields(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Each bit is 1 << element index: inpaintImageSize is 1, numInferenceSteps 2, tomesdRatio
        // 4, skyPrompt 8, groundPrompt 0x10. For example seen = 5 (0b00101) keeps inpaintImageSize
        // and tomesdRatio and sets the other three fields to null, whatever was passed for them.
        if ((seen & 1) == 0) {
            this.inpaintImageSize = null;
        } else {
            this.inpaintImageSize = inpaintImageSize;
        }
        if ((seen & 2) == 0) {
            this.numInferenceSteps = null;
        } else {
            this.numInferenceSteps = numInferenceSteps;
        }
        if ((seen & 4) == 0) {
            this.tomesdRatio = null;
        } else {
            this.tomesdRatio = tomesdRatio;
        }
        if ((seen & 8) == 0) {
            this.skyPrompt = null;
        } else {
            this.skyPrompt = skyPrompt;
        }
        if ((seen & 0x10) == 0) {
            this.groundPrompt = null;
        } else {
            this.groundPrompt = groundPrompt;
        }
    }

    /**
     * Compares field by field in declaration order and returns at the first mismatch; null or any
     * object of another class fails the instanceof check and gives false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PanoramaInpaintOptions)) {
            return false;
        }
        PanoramaInpaintOptions options = (PanoramaInpaintOptions) o;
        Integer inpaintImageSize = options.inpaintImageSize;
        if (!ObjectChecks.areEqual(this.inpaintImageSize, inpaintImageSize)) {
            return false;
        }
        if (!ObjectChecks.areEqual(numInferenceSteps, options.numInferenceSteps)) {
            return false;
        }
        if (!ObjectChecks.areEqual(tomesdRatio, options.tomesdRatio)) {
            return false;
        }
        if (!ObjectChecks.areEqual(skyPrompt, options.skyPrompt)) {
            return false;
        }
        if (!ObjectChecks.areEqual(groundPrompt, options.groundPrompt)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with the multiply-by-31 scheme, counting a null field as 0, so objects that
     * are equal field by field hash alike. Example: inpaintImageSize = 1 and all else null gives
     * 31, then 961, 29791, 923521, plus 0 for groundPrompt, so 923521; larger values simply wrap
     * on int overflow.
     */
    @Override
    public final int hashCode() {
        Integer inpaintImageSize = this.inpaintImageSize;
        int hash = (inpaintImageSize == null ? 0 : inpaintImageSize.hashCode()) * 31;
        Integer numInferenceSteps = this.numInferenceSteps;
        int hash1 = (hash + (numInferenceSteps == null ? 0 : numInferenceSteps.hashCode())) * 31;
        Double tomesdRatio = this.tomesdRatio;
        int hash2 = (hash1 + (tomesdRatio == null ? 0 : tomesdRatio.hashCode())) * 31;
        String skyPrompt = this.skyPrompt;
        int hash3 = (hash2 + (skyPrompt == null ? 0 : skyPrompt.hashCode())) * 31;
        String groundPrompt = this.groundPrompt;
        return hash3 + (groundPrompt != null ? groundPrompt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Appends every field but the last here; groundPrompt and the closing parenthesis are
        // handed to StringHelpers.build together with the builder.
        return StringHelpers.build(new StringBuilder("PanoramaInpaintOptions(inpaintImageSize=")
                .append(inpaintImageSize).append(", numInferenceSteps=").append(numInferenceSteps)
                .append(", tomesdRatio=").append(tomesdRatio)
                .append(", skyPrompt=").append(skyPrompt).append(", groundPrompt="), groundPrompt, ")");
    }

    /**
     * Stateless singleton whose descriptor is built once at class load and returned by
     * getDescriptor to both deserialize and serialize.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element order here defines indices 0 to 4 used throughout this serializer, and each
            // element is added with the optional flag true, which matches the required-field mask
            // of 0 in the constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.PanoramaInpaintOptions",
                    INSTANCE, 5);
            generatedDescriptor.addElement("inpaintImageSize", true);
            generatedDescriptor.addElement("numInferenceSteps", true);
            generatedDescriptor.addElement("tomesdRatio", true);
            generatedDescriptor.addElement("skyPrompt", true);
            generatedDescriptor.addElement("groundPrompt", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public PanoramaInpaintOptions deserialize(Decoder decoder) {
            ObjectChecks.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            StructureDecoder composite = decoder.beginStructure(descriptor);
            // Two paths: when the decoder reads sequentially, all five elements are read in index
            // order and every seen bit is set; otherwise elements arrive by index in any order,
            // and only those actually read get their bit.
            boolean sequential = composite.decodeSequentially();
            Integer inpaintImageSize = null;
            Integer numInferenceSteps;
            String skyPrompt;
            String groundPrompt;
            Double tomesdRatio;
            int seen;
            if (sequential) {
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                inpaintImageSize = (Integer) composite.decodeNullableElement(descriptor, 0, intSerializer, null);
                numInferenceSteps = (Integer) composite.decodeNullableElement(descriptor, 1, intSerializer, null);
                tomesdRatio = (Double) composite.decodeNullableElement(descriptor, 2, DoubleSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                skyPrompt = (String) composite.decodeNullableElement(descriptor, 3, stringSerializer, null);
                groundPrompt = (String) composite.decodeNullableElement(descriptor, 4, stringSerializer, null);
                // 31 is 0b11111, one bit per element, so the constructor keeps every decoded
                // value, nulls included.
                seen = 31;
            } else {
                int reading = 1;
                seen = 0;
                numInferenceSteps = null;
                tomesdRatio = null;
                skyPrompt = null;
                groundPrompt = null;
                // Runs until decodeElementIndex returns -1. Each known index reads its element,
                // passing the value read so far as the previous value, and sets its bit, so if an
                // index repeats, the field ends up with whatever the last read returned.
                while (reading != 0) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        if (index != 4) {
                                            // Any index other than -1 and 0 to 4 aborts decoding
                                            // with UnknownFieldException carrying that index,
                                            // before endStructure is reached.
                                            throw new UnknownFieldException(index);
                                        }
                                        groundPrompt = (String) composite.decodeNullableElement(descriptor, 4, StringSerializer.INSTANCE, groundPrompt);
                                        seen |= 0x10;
                                        continue;
                                    }
                                    skyPrompt = (String) composite.decodeNullableElement(descriptor, 3, StringSerializer.INSTANCE, skyPrompt);
                                    seen |= 8;
                                    continue;
                                }
                                tomesdRatio = (Double) composite.decodeNullableElement(descriptor, 2, DoubleSerializer.INSTANCE, tomesdRatio);
                                seen |= 4;
                                continue;
                            }
                            numInferenceSteps = (Integer) composite.decodeNullableElement(descriptor, 1, IntSerializer.INSTANCE, numInferenceSteps);
                            seen |= 2;
                            continue;
                        }
                        inpaintImageSize = (Integer) composite.decodeNullableElement(descriptor, 0, IntSerializer.INSTANCE, inpaintImageSize);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            // Reached on both paths before the object is built, so the structure is closed whether
            // or not some elements were absent.
            composite.endStructure(descriptor);
            return new PanoramaInpaintOptions(seen, inpaintImageSize, numInferenceSteps, tomesdRatio, skyPrompt, groundPrompt);
        }

        public void serialize(Encoder encoder, PanoramaInpaintOptions value) {
            ObjectChecks.checkNotNullParameter(encoder, "encoder");
            ObjectChecks.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            StructureEncoder composite = encoder.beginStructure(descriptor);
            // The encoder is asked again for each field whether defaults should be written. A
            // field is encoded when that answer is true or its value is non-null, so with defaults
            // off a null field is left out and decodes back to null through its cleared seen bit.
            boolean encodeDefaults = composite.shouldEncodeDefaults(descriptor);
            int none = 0;
            Integer inpaintImageSize = value.inpaintImageSize;
            if ((encodeDefaults || inpaintImageSize != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 0, IntSerializer.INSTANCE, inpaintImageSize);
            }
            boolean encodeDefaults1 = composite.shouldEncodeDefaults(descriptor);
            Integer numInferenceSteps = value.numInferenceSteps;
            if ((encodeDefaults1 || numInferenceSteps != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 1, IntSerializer.INSTANCE, numInferenceSteps);
            }
            boolean encodeDefaults2 = composite.shouldEncodeDefaults(descriptor);
            Double tomesdRatio = value.tomesdRatio;
            if ((encodeDefaults2 || tomesdRatio != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 2, DoubleSerializer.INSTANCE, tomesdRatio);
            }
            boolean encodeDefaults3 = composite.shouldEncodeDefaults(descriptor);
            String skyPrompt = value.skyPrompt;
            if ((encodeDefaults3 || skyPrompt != null ? 1 : 0) != 0) {
                composite.encodeNullableElement(descriptor, 3, StringSerializer.INSTANCE, skyPrompt);
            }
            boolean encodeDefaults4 = composite.shouldEncodeDefaults(descriptor);
            String groundPrompt = value.groundPrompt;
            if ((encodeDefaults4 || groundPrompt != null ? 1 : none) != 0) {
                composite.encodeNullableElement(descriptor, 4, StringSerializer.INSTANCE, groundPrompt);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped entry point that forwards to the typed overload; an argument of any other
            // class fails with ClassCastException at the cast.
            serialize(encoder, (PanoramaInpaintOptions) o);
        }

        /**
         * Private, so INSTANCE stays the only instance.
         */
        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            // Element serializers in descriptor index order, each wrapped as nullable because
            // every field may hold null; index 0 and 1 share the same int serializer.
            KSerializer[] serializers = new KSerializer[5];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[0] = builtins.Serializers.nullable(intSerializer);
            serializers[1] = builtins.Serializers.nullable(intSerializer);
            serializers[2] = builtins.Serializers.nullable(DoubleSerializer.INSTANCE);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[3] = builtins.Serializers.nullable(stringSerializer);
            serializers[4] = builtins.Serializers.nullable(stringSerializer);
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so it has no type-argument serializers to report.
            return plugin.PluginHelpers.EMPTY_SERIALIZERS;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same shared instance on each call.
            return $serializer.INSTANCE;
        }
    }
}
