/*
 * Holds five optional processing settings (sampleOrdering, maxImageDimension, numKeyframes,
 * videoKeyframeFPS and implementation) and converts them to and from a kotlinx.serialization
 * format. The nested serializer reads the five elements either sequentially or by index until the
 * decoder reports the end. It records which ones arrived in a bit mask and passes that mask to the
 * constructor, which keeps a value only when its bit is set. Writing visits indices 0 to 4 and
 * skips null fields unless the encoder asks for defaults. SampleOrdering and Implementation values
 * go through the serializers on their Companion objects.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.Intrinsics;

import model.SampleOrdering;
import model.Implementation;

import errors.UnknownFieldException;

import serializers.GeneratedSerializer;
import serializers.IntSerializer;
import serializers.DoubleSerializer;

import builtins.BuiltinSerializers;

import plugin.SerializationHelper;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Immutable value in which a null field means the property was absent from the decoded input.
 */
public final class GaussianSplattingProcessingOptions {
    public static final Companion Companion = new Companion();
    public final SampleOrdering sampleOrdering;
    public final Integer maxImageDimension;
    public final Integer numKeyframes;
    /**
     * The only Double field; index 3 uses DoubleSerializer in every serializer method below.
     */
    public final Double videoKeyframeFPS;
    public final Implementation implementation;

    // Bit n of seen is set when property n was present in the decoded input.
    public GaussianSplattingProcessingOptions(int seen, SampleOrdering sampleOrdering, Integer maxImageDimension,
            Integer numKeyframes, Double videoKeyframeFPS, Implementation implementation) {
        // The required-field mask is zero because all five elements are optional, so this test is
        // never true and nothing throws for a missing property.
        if ((seen & 0) != 0) {
            SerializationHelper.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // With seen = 0x18, only videoKeyframeFPS (bit 3) and implementation (bit 4) keep their
        // arguments, and the other three fields become null regardless of what was passed.
        if ((seen & 1) == 0) {
            this.sampleOrdering = null;
        } else {
            this.sampleOrdering = sampleOrdering;
        }
        if ((seen & 2) == 0) {
            this.maxImageDimension = null;
        } else {
            this.maxImageDimension = maxImageDimension;
        }
        if ((seen & 4) == 0) {
            this.numKeyframes = null;
        } else {
            this.numKeyframes = numKeyframes;
        }
        if ((seen & 8) == 0) {
            this.videoKeyframeFPS = null;
        } else {
            this.videoKeyframeFPS = videoKeyframeFPS;
        }
        if ((seen & 0x10) == 0) {
            this.implementation = null;
        } else {
            this.implementation = implementation;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GaussianSplattingProcessingOptions)) {
            return false;
        }
        GaussianSplattingProcessingOptions options = (GaussianSplattingProcessingOptions) o;
        SampleOrdering otherSampleOrdering = options.sampleOrdering;
        if (!Intrinsics.areEqual(this.sampleOrdering, otherSampleOrdering)) {
            return false;
        }
        if (!Intrinsics.areEqual(maxImageDimension, options.maxImageDimension)) {
            return false;
        }
        if (!Intrinsics.areEqual(numKeyframes, options.numKeyframes)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoKeyframeFPS, options.videoKeyframeFPS)) {
            return false;
        }
        if (!Intrinsics.areEqual(implementation, options.implementation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes h = 31*h + fieldHash over the fields in order, with null as 0. With only
        // numKeyframes = 2 set, the chain gives (0+2)*31 = 62 and then 62*31 = 1922, and the null
        // implementation adds 0.
        SampleOrdering sampleOrdering = this.sampleOrdering;
        int sampleOrderingHash = (sampleOrdering == null ? 0 : sampleOrdering.hashCode()) * 31;
        Integer maxImageDimension = this.maxImageDimension;
        int maxImageDimensionHash = (sampleOrderingHash + (maxImageDimension == null ? 0 : maxImageDimension.hashCode())) * 31;
        Integer numKeyframes = this.numKeyframes;
        int numKeyframesHash = (maxImageDimensionHash + (numKeyframes == null ? 0 : numKeyframes.hashCode())) * 31;
        Double videoKeyframeFPS = this.videoKeyframeFPS;
        int videoKeyframeFPSHash = (numKeyframesHash + (videoKeyframeFPS == null ? 0 : videoKeyframeFPS.hashCode())) * 31;
        Implementation implementation = this.implementation;
        return videoKeyframeFPSHash + (implementation != null ? implementation.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GaussianSplattingProcessingOptions(sampleOrdering=" + sampleOrdering + ", maxImageDimension="
                + maxImageDimension + ", numKeyframes=" + numKeyframes + ", videoKeyframeFPS=" + videoKeyframeFPS
                + ", implementation=" + implementation + ")";
    }

    /**
     * Singleton that maps the class to five serial elements; its only state is the static
     * descriptor built at class load.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The addElement order fixes indices 0 to 4, which the decode branches, the encode
            // calls and childSerializers all share. The true argument marks each element optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.GaussianSplattingProcessingOptions",
                    INSTANCE, 5);
            generatedDescriptor.addElement("sampleOrdering", true);
            generatedDescriptor.addElement("maxImageDimension", true);
            generatedDescriptor.addElement("numKeyframes", true);
            generatedDescriptor.addElement("videoKeyframeFPS", true);
            generatedDescriptor.addElement("implementation", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public GaussianSplattingProcessingOptions deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean sequential = composite.decodeSequentially();
            SampleOrdering sampleOrdering = null;
            Double videoKeyframeFPS;
            Implementation implementation;
            Integer numKeyframes;
            Integer maxImageDimension;
            int mask;
            if (sequential) {
                // Sequential formats supply every element in declaration order, so each one is
                // read once with no previous value.
                sampleOrdering = (SampleOrdering) composite.decodeNullableSerializableElement(descriptor, 0, SampleOrdering.Companion, null);
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                maxImageDimension = (Integer) composite.decodeNullableSerializableElement(descriptor, 1, intSerializer, null);
                numKeyframes = (Integer) composite.decodeNullableSerializableElement(descriptor, 2, intSerializer, null);
                videoKeyframeFPS = (Double) composite.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, null);
                implementation = (Implementation) composite.decodeNullableSerializableElement(descriptor, 4, Implementation.Companion, null);
                // 31 is 0x1F, bits 0 through 4, so all five properties count as present.
                mask = 31;
            } else {
                // The decoder reports element indices in input order. The nested if chain
                // dispatches on the index, and each branch uses continue to fetch the next one.
                int reading = 1;
                mask = 0;
                maxImageDimension = null;
                numKeyframes = null;
                videoKeyframeFPS = null;
                implementation = null;
                while (reading != 0) {
                    int index = composite.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        if (index != 4) {
                                            // Any index other than -1 and 0 to 4 is not declared
                                            // by the descriptor, so decoding stops with an
                                            // exception.
                                            throw new UnknownFieldException(index);
                                        }
                                        // Passing the current value lets a repeated property be
                                        // decoded with its earlier value at hand; the bit is set
                                        // each time.
                                        implementation = (Implementation) composite.decodeNullableSerializableElement(descriptor, 4, Implementation.Companion, implementation);
                                        mask |= 0x10;
                                        continue;
                                    }
                                    videoKeyframeFPS = (Double) composite.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, videoKeyframeFPS);
                                    mask |= 8;
                                    continue;
                                }
                                numKeyframes = (Integer) composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, numKeyframes);
                                mask |= 4;
                                continue;
                            }
                            maxImageDimension = (Integer) composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, maxImageDimension);
                            mask |= 2;
                            continue;
                        }
                        sampleOrdering = (SampleOrdering) composite.decodeNullableSerializableElement(descriptor, 0, SampleOrdering.Companion, sampleOrdering);
                        mask |= 1;
                        continue;
                    }
                    // Only index -1, the end-of-structure signal, reaches this line, because every
                    // other index either continues or throws.
                    reading = 0;
                }
            }
            // Closes what beginStructure opened, after all elements have been read and before the
            // constructor runs.
            composite.endStructure(descriptor);
            return new GaussianSplattingProcessingOptions(mask, sampleOrdering, maxImageDimension, numKeyframes,
                    videoKeyframeFPS, implementation);
        }

        /**
         * Writes indices 0 to 4 in order. A non-null field is always written, and a null field is
         * written as an explicit null only when shouldEncodeElementDefault returns true.
         */
        public void serialize(Encoder encoder, GaussianSplattingProcessingOptions value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            boolean forceSampleOrdering = composite.shouldEncodeElementDefault(descriptor);
            int none = 0;
            SampleOrdering sampleOrdering = value.sampleOrdering;
            if ((forceSampleOrdering || sampleOrdering != null ? 1 : 0) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 0, SampleOrdering.Companion, sampleOrdering);
            }
            boolean forceMaxImageDimension = composite.shouldEncodeElementDefault(descriptor);
            Integer maxImageDimension = value.maxImageDimension;
            if ((forceMaxImageDimension || maxImageDimension != null ? 1 : 0) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, maxImageDimension);
            }
            boolean forceNumKeyframes = composite.shouldEncodeElementDefault(descriptor);
            Integer numKeyframes = value.numKeyframes;
            if ((forceNumKeyframes || numKeyframes != null ? 1 : 0) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, numKeyframes);
            }
            boolean forceVideoKeyframeFPS = composite.shouldEncodeElementDefault(descriptor);
            Double videoKeyframeFPS = value.videoKeyframeFPS;
            if ((forceVideoKeyframeFPS || videoKeyframeFPS != null ? 1 : 0) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, videoKeyframeFPS);
            }
            boolean forceImplementation = composite.shouldEncodeElementDefault(descriptor);
            Implementation implementation = value.implementation;
            if ((forceImplementation || implementation != null ? 1 : none) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 4, Implementation.Companion, implementation);
            }
            // Closes the structure after the last element, pairing with beginStructure above.
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (GaussianSplattingProcessingOptions) o);
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[5];
            serializers[0] = BuiltinSerializers.getNullable(SampleOrdering.Companion);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[1] = BuiltinSerializers.getNullable(intSerializer);
            serializers[2] = BuiltinSerializers.getNullable(intSerializer);
            serializers[3] = BuiltinSerializers.getNullable(DoubleSerializer.INSTANCE);
            serializers[4] = BuiltinSerializers.getNullable(Implementation.Companion);
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the same singleton on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
