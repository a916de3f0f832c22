/*
 * Holds seven optional media-processing settings, each nullable, and converts them with
 * kotlinx.serialization. The nested $serializer declares the elements in a fixed index order, 0
 * sampleOrdering through 6 featureSensitivity; deserialize reads them into locals plus a bitmask
 * with bit 1 << index per element seen, then passes both to the mask constructor, which keeps only
 * fields whose bit is set. serialize writes the same indices in the same order. Callers build
 * instances through the four-argument constructor, which fixes the other three fields itself, and
 * equals and hashCode compare all seven.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import options.Detail;
import options.FeatureSensitivity;
import options.NormalFeatureSensitivity;
import options.SampleOrdering;

import serialization.UnknownFieldException;

import io.BooleanSerializer;
import io.DoubleSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import builtins.BuiltinSerializers;
import encoding.CompositeDecoder;
import encoding.CompositeEncoder;
import support.SerializationHelper;

/**
 * Every field is final and may be null; neither constructor checks values, so a negative
 * numKeyframes or a zero videoKeyframeFPS is stored as given.
 */
public final class ProcessingOptions {
    public static final Companion Companion = new Companion();
    public final Boolean objectMasking;
    public final SampleOrdering sampleOrdering;
    public final FeatureSensitivity featureSensitivity;
    public final Double videoKeyframeFPS;
    public final Detail detail;
    public final Integer maxImageDimension;
    public final Integer numKeyframes;

    /**
     * maxImageDimension and videoKeyframeFPS are always null and featureSensitivity is always
     * NormalFeatureSensitivity.INSTANCE here, so other values for those three can only come from
     * decoding through the mask constructor. Any of the four arguments may be null.
     */
    public ProcessingOptions(SampleOrdering sampleOrdering, Integer numKeyframes, Detail detail, Boolean objectMasking) {
        this.sampleOrdering = sampleOrdering;
        this.maxImageDimension = null;
        this.numKeyframes = numKeyframes;
        this.videoKeyframeFPS = null;
        this.detail = detail;
        this.objectMasking = objectMasking;
        this.featureSensitivity = NormalFeatureSensitivity.INSTANCE;
    }

    public boolean equalsPlaceholderNeverUsed() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise a non-ProcessingOptions argument is
        // unequal and the seven field pairs go to u0_2.i in element order, the first false result
        // making the objects unequal.
        if (this != obj) {
            if (!(obj instanceof ProcessingOptions)) {
                return false;
            }
            ProcessingOptions processingOptions = (ProcessingOptions) obj;
            // An instance from the four-argument constructor holds the normal sensitivity, while a
            // decoded one whose input lacked featureSensitivity holds null, so the two differ here
            // even when every other field matches.
            if (!u0_2.i(this.sampleOrdering, processingOptions.sampleOrdering) || !u0_2.i(this.maxImageDimension, processingOptions.maxImageDimension) || !u0_2.i(this.numKeyframes, processingOptions.numKeyframes) || !u0_2.i(this.videoKeyframeFPS, processingOptions.videoKeyframeFPS) || !u0_2.i(this.detail, processingOptions.detail) || !u0_2.i(this.objectMasking, processingOptions.objectMasking) || !u0_2.i(this.featureSensitivity, processingOptions.featureSensitivity)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the seven field hashes in element order, multiplying the running total by 31 before
     * the next field is added, with null counting as 0 and int overflow wrapping silently.
     * Example: with only numKeyframes = 2 set, the total becomes 2 * 31 = 62, then 1922, 59582 and
     * 1847042 after the three remaining multiplications, and adding 0 for the null
     * featureSensitivity returns 1847042.
     */
    @Override
    public final int hashCode() {
        SampleOrdering sampleOrdering = this.sampleOrdering;
        // Starts at 0 so a null featureSensitivity adds nothing; this last field is added without
        // a following multiplication.
        int featureSensitivityHash = 0;
        int sampleOrderingHash = (sampleOrdering != null ? sampleOrdering.hashCode() : 0) * 31;
        Integer maxImageDimension = this.maxImageDimension;
        int maxImageDimensionHash = (sampleOrderingHash + (maxImageDimension != null ? maxImageDimension.hashCode() : 0)) * 31;
        Integer numKeyframes = this.numKeyframes;
        int numKeyframesHash = (maxImageDimensionHash + (numKeyframes != null ? numKeyframes.hashCode() : 0)) * 31;
        Double videoKeyframeFPS = this.videoKeyframeFPS;
        int videoKeyframeFPSHash = (numKeyframesHash + (videoKeyframeFPS != null ? videoKeyframeFPS.hashCode() : 0)) * 31;
        Detail detail = this.detail;
        int detailHash = (videoKeyframeFPSHash + (detail != null ? detail.hashCode() : 0)) * 31;
        Boolean objectMasking = this.objectMasking;
        int objectMaskingHash = (detailHash + (objectMasking != null ? objectMasking.hashCode() : 0)) * 31;
        FeatureSensitivity featureSensitivity = this.featureSensitivity;
        if (featureSensitivity != null) {
            featureSensitivityHash = featureSensitivity.hashCode();
        }
        return objectMaskingHash + featureSensitivityHash;
    }

    /**
     * Lists fields in descriptor element order, not declaration order, and prints null for unset
     * fields.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProcessingOptions(sampleOrdering=");
        builder.append(this.sampleOrdering);
        builder.append(", maxImageDimension=");
        builder.append(this.maxImageDimension);
        builder.append(", numKeyframes=");
        builder.append(this.numKeyframes);
        builder.append(", videoKeyframeFPS=");
        builder.append(this.videoKeyframeFPS);
        builder.append(", detail=");
        builder.append(this.detail);
        builder.append(", objectMasking=");
        builder.append(this.objectMasking);
        builder.append(", featureSensitivity=");
        builder.append(this.featureSensitivity);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Stateless singleton; per-call state lives only in the CompositeDecoder or CompositeEncoder
     * each call opens, so one instance serves all calls.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element order set here fixes the indices 0 to 6 used by childSerializers, by
            // both deserialize paths, by serialize and by the mask bits, so moving an element must
            // be matched in all of them.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.ProcessingOptions", $serializer, 7);
            // The true flag marks the element optional, so input may omit it; an omitted element
            // leaves its mask bit clear and the field null.
            pluginGeneratedSerialDescriptor.addElement("sampleOrdering", true);
            pluginGeneratedSerialDescriptor.addElement("maxImageDimension", true);
            pluginGeneratedSerialDescriptor.addElement("numKeyframes", true);
            pluginGeneratedSerialDescriptor.addElement("videoKeyframeFPS", true);
            pluginGeneratedSerialDescriptor.addElement("detail", true);
            pluginGeneratedSerialDescriptor.addElement("objectMasking", true);
            pluginGeneratedSerialDescriptor.addElement("featureSensitivity", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        /**
         * One nullable serializer per element, in index order; a null field therefore has an
         * encoded form, and the array must stay seven long to match the descriptor.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BuiltinSerializers.nullable(SampleOrdering.Companion), BuiltinSerializers.nullable(IntSerializer.INSTANCE), BuiltinSerializers.nullable(IntSerializer.INSTANCE), BuiltinSerializers.nullable(DoubleSerializer.INSTANCE), BuiltinSerializers.nullable(Detail.Companion), BuiltinSerializers.nullable(BooleanSerializer.INSTANCE), BuiltinSerializers.nullable(FeatureSensitivity.Companion)};
        }

        @Override
        public ProcessingOptions deserialize(Decoder decoder) {
            int mask;
            SampleOrdering sampleOrdering;
            Integer maxImageDimension;
            Integer numKeyframes;
            Double videoKeyframeFPS;
            Detail detail;
            Boolean objectMasking;
            FeatureSensitivity featureSensitivity;
            u0_2.o(decoder, "decoder");
            // The same descriptor is passed to every element call so indices resolve against the
            // seven elements declared above.
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // When the decoder reports sequential mode, all seven elements are read in index order
            // without asking for indices, and mask becomes 127, i.e. 1+2+4+8+16+32+64, so every
            // decoded value, null included, is kept.
            if (beginStructure.decodeSequentially()) {
                SampleOrdering decodedSampleOrdering = (SampleOrdering) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, SampleOrdering.Companion, null);
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                Integer decodedMaxImageDimension = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, intSerializer, null);
                Integer decodedNumKeyframes = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, intSerializer, null);
                Double decodedVideoKeyframeFPS = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, null);
                videoKeyframeFPS = decodedVideoKeyframeFPS;
                detail = (Detail) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, Detail.Companion, null);
                objectMasking = (Boolean) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, BooleanSerializer.INSTANCE, null);
                featureSensitivity = (FeatureSensitivity) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, FeatureSensitivity.Companion, null);
                numKeyframes = decodedNumKeyframes;
                maxImageDimension = decodedMaxImageDimension;
                sampleOrdering = decodedSampleOrdering;
                mask = 127;
            } else {
                // Locals start null and readMask at 0, so an element absent from the input keeps a
                // clear bit and the constructor stores null for it.
                Detail readDetail = null;
                SampleOrdering readSampleOrdering = null;
                Boolean readObjectMasking = null;
                FeatureSensitivity readFeatureSensitivity = null;
                Double readVideoKeyframeFPS = null;
                Integer readNumKeyframes = null;
                Integer readMaxImageDimension = null;
                boolean reading = true;
                int readMask = 0;
                while (reading) {
                    // -1 signals that no elements remain and ends the loop; any index outside -1
                    // to 6 throws UnknownFieldException, which stops decoding without building an
                    // object.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            // Each read passes the value decoded so far for that index as the
                            // previous value, so a key repeated in the input is decoded again with
                            // that value supplied, and each case sets bit 1 << index in readMask.
                            readSampleOrdering = (SampleOrdering) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, SampleOrdering.Companion, readSampleOrdering);
                            readMask |= 1;
                            continue;
                        case 1:
                            readMaxImageDimension = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, readMaxImageDimension);
                            readMask |= 2;
                            continue;
                        case 2:
                            readNumKeyframes = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, readNumKeyframes);
                            readMask |= 4;
                            continue;
                        case 3:
                            readVideoKeyframeFPS = (Double) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, readVideoKeyframeFPS);
                            readMask |= 8;
                            continue;
                        case 4:
                            readDetail = (Detail) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, Detail.Companion, readDetail);
                            readMask |= 16;
                            continue;
                        case 5:
                            readObjectMasking = (Boolean) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, BooleanSerializer.INSTANCE, readObjectMasking);
                            readMask |= 32;
                            continue;
                        case 6:
                            readFeatureSensitivity = (FeatureSensitivity) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, FeatureSensitivity.Companion, readFeatureSensitivity);
                            readMask |= 64;
                            continue;
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                // Example: input carrying only numKeyframes and detail sets bits 4 and 16, so mask
                // is 20 and the other five fields become null.
                mask = readMask;
                sampleOrdering = readSampleOrdering;
                maxImageDimension = readMaxImageDimension;
                numKeyframes = readNumKeyframes;
                videoKeyframeFPS = readVideoKeyframeFPS;
                detail = readDetail;
                objectMasking = readObjectMasking;
                featureSensitivity = readFeatureSensitivity;
            }
            // Closes the structure after every element has been consumed and before the object is
            // built.
            beginStructure.endStructure(serialDescriptor);
            // The mask decides which values are kept: a clear bit discards the value passed
            // alongside it.
            return new ProcessingOptions(mask, sampleOrdering, maxImageDimension, numKeyframes, videoKeyframeFPS, detail, objectMasking, featureSensitivity);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializationHelper.EMPTY_SERIALIZERS;
        }

        /**
         * Writes elements in index order 0 to 6 with the serializers listed in childSerializers,
         * so deserialize reads them back at matching indices.
         */
        public void serialize(Encoder encoder, ProcessingOptions processingOptions) {
            u0_2.o(encoder, "encoder");
            u0_2.o(processingOptions, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // each element is written when defaults are forced or the value is set
            if (beginStructure.F(serialDescriptor) || processingOptions.sampleOrdering != null) {
                // When the field is null but the first test is true, the null itself is encoded
                // through this nullable element call.
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, SampleOrdering.Companion, processingOptions.sampleOrdering);
            }
            if (beginStructure.F(serialDescriptor) || processingOptions.maxImageDimension != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, processingOptions.maxImageDimension);
            }
            if (beginStructure.F(serialDescriptor) || processingOptions.numKeyframes != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, processingOptions.numKeyframes);
            }
            if (beginStructure.F(serialDescriptor) || processingOptions.videoKeyframeFPS != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, processingOptions.videoKeyframeFPS);
            }
            if (beginStructure.F(serialDescriptor) || processingOptions.detail != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, Detail.Companion, processingOptions.detail);
            }
            if (beginStructure.F(serialDescriptor) || processingOptions.objectMasking != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, BooleanSerializer.INSTANCE, processingOptions.objectMasking);
            }
            if (beginStructure.F(serialDescriptor) || processingOptions.featureSensitivity != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, FeatureSensitivity.Companion, processingOptions.featureSensitivity);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        /**
         * Untyped entry point from KSerializer; the cast throws ClassCastException for any other
         * type before anything is encoded.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ProcessingOptions) o);
        }
    }

    /**
     * Returns $serializer.INSTANCE, the same object whose descriptor the mask constructor passes
     * when reporting missing fields.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // each bit of the mask marks a field that was present in the input
    public ProcessingOptions(int mask, SampleOrdering sampleOrdering, Integer maxImageDimension, Integer numKeyframes, Double videoKeyframeFPS, Detail detail, Boolean objectMasking, FeatureSensitivity featureSensitivity) {
        // The required-bit pattern here is 0, meaning no element is mandatory; mask & 0 is always
        // 0, so the missing-field report is never reached.
        if ((mask & 0) != 0) {
            SerializationHelper.throwMissingFieldException(mask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Each field is kept only when its bit 1 << index is set; a clear bit stores null whatever
        // value was passed. Example: mask 20 keeps numKeyframes (4) and detail (16) and nulls the
        // other five, featureSensitivity included, which the four-argument constructor would
        // instead set to the normal instance.
        if ((mask & 1) == 0) {
            this.sampleOrdering = null;
        } else {
            this.sampleOrdering = sampleOrdering;
        }
        if ((mask & 2) == 0) {
            this.maxImageDimension = null;
        } else {
            this.maxImageDimension = maxImageDimension;
        }
        if ((mask & 4) == 0) {
            this.numKeyframes = null;
        } else {
            this.numKeyframes = numKeyframes;
        }
        if ((mask & 8) == 0) {
            this.videoKeyframeFPS = null;
        } else {
            this.videoKeyframeFPS = videoKeyframeFPS;
        }
        if ((mask & 16) == 0) {
            this.detail = null;
        } else {
            this.detail = detail;
        }
        if ((mask & 32) == 0) {
            this.objectMasking = null;
        } else {
            this.objectMasking = objectMasking;
        }
        if ((mask & 64) == 0) {
            this.featureSensitivity = null;
        } else {
            this.featureSensitivity = featureSensitivity;
        }
    }
}
