/*
 * Holds nine optional quality and training figures for a Gaussian splatting result and converts
 * them to and from a kotlinx.serialization format. The nested serializer declares the nine
 * elements in a fixed order. It decodes them either in one sequential pass or by index until the
 * decoder signals the end, and records which ones arrived in a bit mask. It then hands that mask
 * and the values to the constructor, which keeps a value only when its bit is set. Encoding walks
 * the same indices and writes a field when it is non-null or when the encoder asks for defaults.
 * Element index n, constructor bit 1<<n and slot n of childSerializers must stay aligned.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.Intrinsics;

import errors.UnknownFieldException;

import serializers.FloatSerializer;
import serializers.GeneratedSerializer;
import serializers.IntSerializer;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import builtins.BuiltinSerializers;

import plugin.SerializationHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Immutable value in which every field may be null, meaning the property was absent from the
 * decoded input; equality, hashing and the text form all cover the nine fields.
 */
public final class GaussianSplattingMetrics {
    /**
     * Entry point for finding the serializer: Companion.serializer() returns the shared
     * $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    public final Float psnr;
    public final Float psnrStd;
    public final Float ssim;
    public final Float ssimStd;
    public final Float lpips;
    public final Float lpipsStd;
    /**
     * steps and splatCount are the only Integer fields and use IntSerializer at indices 6 and 7;
     * the other seven are Float and use FloatSerializer.
     */
    public final Integer steps;
    public final Integer splatCount;
    public final Float trainDuration;

    // Bit n of seen is set when property n was present in the decoded input.
    public GaussianSplattingMetrics(int seen, Float psnr, Float psnrStd, Float ssim, Float ssimStd, Float lpips,
            Float lpipsStd, Integer steps, Integer splatCount, Float trainDuration) {
        // The required-field mask is zero because every element is optional, so this test is never
        // true and a missing property never throws.
        if ((seen & 0) != 0) {
            SerializationHelper.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Each bit guards one field. With seen = 0x41, only psnr (bit 0) and steps (bit 6) keep
        // their arguments, and the other seven fields become null whatever was passed for them.
        if ((seen & 1) == 0) {
            this.psnr = null;
        } else {
            this.psnr = psnr;
        }
        if ((seen & 2) == 0) {
            this.psnrStd = null;
        } else {
            this.psnrStd = psnrStd;
        }
        if ((seen & 4) == 0) {
            this.ssim = null;
        } else {
            this.ssim = ssim;
        }
        if ((seen & 8) == 0) {
            this.ssimStd = null;
        } else {
            this.ssimStd = ssimStd;
        }
        if ((seen & 0x10) == 0) {
            this.lpips = null;
        } else {
            this.lpips = lpips;
        }
        if ((seen & 0x20) == 0) {
            this.lpipsStd = null;
        } else {
            this.lpipsStd = lpipsStd;
        }
        if ((seen & 0x40) == 0) {
            this.steps = null;
        } else {
            this.steps = steps;
        }
        if ((seen & 0x80) == 0) {
            this.splatCount = null;
        } else {
            this.splatCount = splatCount;
        }
        if ((seen & 0x100) == 0) {
            this.trainDuration = null;
        } else {
            this.trainDuration = trainDuration;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GaussianSplattingMetrics)) {
            return false;
        }
        GaussianSplattingMetrics metrics = (GaussianSplattingMetrics) o;
        Float otherPsnr = metrics.psnr;
        if (!Intrinsics.areEqual(this.psnr, otherPsnr)) {
            return false;
        }
        if (!Intrinsics.areEqual(psnrStd, metrics.psnrStd)) {
            return false;
        }
        if (!Intrinsics.areEqual(ssim, metrics.ssim)) {
            return false;
        }
        if (!Intrinsics.areEqual(ssimStd, metrics.ssimStd)) {
            return false;
        }
        if (!Intrinsics.areEqual(lpips, metrics.lpips)) {
            return false;
        }
        if (!Intrinsics.areEqual(lpipsStd, metrics.lpipsStd)) {
            return false;
        }
        if (!Intrinsics.areEqual(steps, metrics.steps)) {
            return false;
        }
        if (!Intrinsics.areEqual(splatCount, metrics.splatCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(trainDuration, metrics.trainDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = 31*h + fieldHash, with a null field
        // contributing 0. An instance with every field null hashes to 0, and one with only
        // trainDuration set hashes to trainDuration.hashCode() because every earlier term is 0.
        int nullHash = 0;
        Float psnr = this.psnr;
        // Float.hashCode depends on the float's bit pattern, so 0.0f and -0.0f give different
        // hashes here.
        int psnrHash = (psnr == null ? 0 : psnr.hashCode()) * 31;
        Float psnrStd = this.psnrStd;
        int psnrStdHash = (psnrHash + (psnrStd == null ? 0 : psnrStd.hashCode())) * 31;
        Float ssim = this.ssim;
        int ssimHash = (psnrStdHash + (ssim == null ? 0 : ssim.hashCode())) * 31;
        Float ssimStd = this.ssimStd;
        int ssimStdHash = (ssimHash + (ssimStd == null ? 0 : ssimStd.hashCode())) * 31;
        Float lpips = this.lpips;
        int lpipsHash = (ssimStdHash + (lpips == null ? 0 : lpips.hashCode())) * 31;
        Float lpipsStd = this.lpipsStd;
        int lpipsStdHash = (lpipsHash + (lpipsStd == null ? 0 : lpipsStd.hashCode())) * 31;
        Integer steps = this.steps;
        int stepsHash = (lpipsStdHash + (steps == null ? 0 : steps.hashCode())) * 31;
        Integer splatCount = this.splatCount;
        int splatCountHash = (stepsHash + (splatCount == null ? 0 : splatCount.hashCode())) * 31;
        Float trainDuration = this.trainDuration;
        return splatCountHash + (trainDuration != null ? trainDuration.hashCode() : nullHash);
    }

    @Override
    public final String toString() {
        // Absent fields print as the text null, for example GaussianSplattingMetrics(psnr=null,
        // psnrStd=null, ...).
        return "GaussianSplattingMetrics(psnr=" + psnr + ", psnrStd=" + psnrStd + ", ssim=" + ssim + ", ssimStd="
                + ssimStd + ", lpips=" + lpips + ", lpipsStd=" + lpipsStd + ", steps=" + steps + ", splatCount="
                + splatCount + ", trainDuration=" + trainDuration + ")";
    }

    /**
     * Singleton that maps the class to nine serial elements; its only state is the static
     * descriptor, built once when the class loads.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 9 and the order of the addElement calls fix indices 0 to 8 used by
            // deserialize, serialize and childSerializers. The true argument marks each element
            // optional, which is why the constructor accepts any subset.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.GaussianSplattingMetrics",
                    INSTANCE, 9);
            generatedDescriptor.addElement("psnr", true);
            generatedDescriptor.addElement("psnrStd", true);
            generatedDescriptor.addElement("ssim", true);
            generatedDescriptor.addElement("ssimStd", true);
            generatedDescriptor.addElement("lpips", true);
            generatedDescriptor.addElement("lpipsStd", true);
            generatedDescriptor.addElement("steps", true);
            generatedDescriptor.addElement("splatCount", true);
            generatedDescriptor.addElement("trainDuration", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public GaussianSplattingMetrics deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // When the format promises every element in declaration order, each index is read once
            // without asking the decoder which element comes next.
            boolean sequential = composite.decodeSequentially();
            Float trainDuration = null;
            Float psnr;
            Integer splatCount;
            Integer steps;
            Float lpipsStd;
            Float ssimStd;
            Float lpips;
            Float ssim;
            Float psnrStd;
            int mask;
            if (sequential) {
                FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
                psnr = (Float) composite.decodeNullableSerializableElement(descriptor, 0, floatSerializer, null);
                psnrStd = (Float) composite.decodeNullableSerializableElement(descriptor, 1, floatSerializer, null);
                ssim = (Float) composite.decodeNullableSerializableElement(descriptor, 2, floatSerializer, null);
                ssimStd = (Float) composite.decodeNullableSerializableElement(descriptor, 3, floatSerializer, null);
                lpips = (Float) composite.decodeNullableSerializableElement(descriptor, 4, floatSerializer, null);
                lpipsStd = (Float) composite.decodeNullableSerializableElement(descriptor, 5, floatSerializer, null);
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                steps = (Integer) composite.decodeNullableSerializableElement(descriptor, 6, intSerializer, null);
                splatCount = (Integer) composite.decodeNullableSerializableElement(descriptor, 7, intSerializer, null);
                trainDuration = (Float) composite.decodeNullableSerializableElement(descriptor, 8, floatSerializer, null);
                // 511 is 0x1FF, bits 0 through 8, so all nine properties count as present even
                // when their decoded value is null.
                mask = 511;
            } else {
                // The decoder names each element's index in whatever order the input holds.
                // Elements that never appear stay null with their bit clear.
                int reading = 1;
                mask = 0;
                lpipsStd = null;
                steps = null;
                ssim = null;
                splatCount = null;
                psnr = null;
                lpips = null;
                ssimStd = null;
                psnrStd = null;
                while (reading != 0) {
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 is the decoder's end-of-structure signal and ends the loop.
                        case -1:
                            reading = 0;
                            break;
                        case 0:
                            // The current value is passed as the previous one, so a property that
                            // appears twice is decoded with its earlier value available to the
                            // serializer; the bit is set either way.
                            psnr = (Float) composite.decodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, psnr);
                            mask |= 1;
                            break;
                        case 1:
                            psnrStd = (Float) composite.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, psnrStd);
                            mask |= 2;
                            break;
                        case 2:
                            ssim = (Float) composite.decodeNullableSerializableElement(descriptor, 2, FloatSerializer.INSTANCE, ssim);
                            mask |= 4;
                            break;
                        case 3:
                            ssimStd = (Float) composite.decodeNullableSerializableElement(descriptor, 3, FloatSerializer.INSTANCE, ssimStd);
                            mask |= 8;
                            break;
                        case 4:
                            lpips = (Float) composite.decodeNullableSerializableElement(descriptor, 4, FloatSerializer.INSTANCE, lpips);
                            mask |= 0x10;
                            break;
                        case 5:
                            lpipsStd = (Float) composite.decodeNullableSerializableElement(descriptor, 5, FloatSerializer.INSTANCE, lpipsStd);
                            mask |= 0x20;
                            // continue has the same effect as break here, because nothing follows
                            // the switch inside the loop.
                            continue;
                        case 6:
                            steps = (Integer) composite.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, steps);
                            mask |= 0x40;
                            break;
                        case 7:
                            splatCount = (Integer) composite.decodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, splatCount);
                            mask |= 0x80;
                            break;
                        case 8:
                            trainDuration = (Float) composite.decodeNullableSerializableElement(descriptor, 8, FloatSerializer.INSTANCE, trainDuration);
                            mask |= 0x100;
                            break;
                        default:
                            // An index outside 0 to 8 is not declared by the descriptor, so
                            // decoding stops with an exception.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes what beginStructure opened; it runs only after every element has been read
            // and before the object is built.
            composite.endStructure(descriptor);
            return new GaussianSplattingMetrics(mask, psnr, psnrStd, ssim, ssimStd, lpips, lpipsStd, steps, splatCount,
                    trainDuration);
        }

        /**
         * Writes the elements in index order. A non-null field is always written, and a null field
         * is skipped unless shouldEncodeElementDefault returns true.
         */
        public void serialize(Encoder encoder, GaussianSplattingMetrics value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // The encoder is asked again before each element. When it answers true, a null field
            // is written as an explicit null element instead of being left out.
            boolean forcePsnr = composite.shouldEncodeElementDefault(descriptor);
            int none = 0;
            Float psnr = value.psnr;
            if ((forcePsnr || psnr != null ? 1 : 0) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, psnr);
            }
            boolean forcePsnrStd = composite.shouldEncodeElementDefault(descriptor);
            Float psnrStd = value.psnrStd;
            if ((forcePsnrStd || psnrStd != null ? 1 : 0) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, psnrStd);
            }
            boolean forceSsim = composite.shouldEncodeElementDefault(descriptor);
            Float ssim = value.ssim;
            if ((forceSsim || ssim != null ? 1 : 0) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 2, FloatSerializer.INSTANCE, ssim);
            }
            boolean forceSsimStd = composite.shouldEncodeElementDefault(descriptor);
            Float ssimStd = value.ssimStd;
            if ((forceSsimStd || ssimStd != null ? 1 : 0) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 3, FloatSerializer.INSTANCE, ssimStd);
            }
            boolean forceLpips = composite.shouldEncodeElementDefault(descriptor);
            Float lpips = value.lpips;
            if ((forceLpips || lpips != null ? 1 : 0) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 4, FloatSerializer.INSTANCE, lpips);
            }
            boolean forceLpipsStd = composite.shouldEncodeElementDefault(descriptor);
            Float lpipsStd = value.lpipsStd;
            if ((forceLpipsStd || lpipsStd != null ? 1 : 0) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 5, FloatSerializer.INSTANCE, lpipsStd);
            }
            boolean forceSteps = composite.shouldEncodeElementDefault(descriptor);
            Integer steps = value.steps;
            if ((forceSteps || steps != null ? 1 : 0) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, steps);
            }
            boolean forceSplatCount = composite.shouldEncodeElementDefault(descriptor);
            Integer splatCount = value.splatCount;
            if ((forceSplatCount || splatCount != null ? 1 : 0) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, splatCount);
            }
            boolean forceTrainDuration = composite.shouldEncodeElementDefault(descriptor);
            Float trainDuration = value.trainDuration;
            if ((forceTrainDuration || trainDuration != null ? 1 : none) != 0) {
                composite.encodeNullableSerializableElement(descriptor, 8, FloatSerializer.INSTANCE, trainDuration);
            }
            // Closes the structure opened above; it has to come after the last element is written.
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (GaussianSplattingMetrics) o);
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[9];
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            serializers[0] = BuiltinSerializers.getNullable(floatSerializer);
            serializers[1] = BuiltinSerializers.getNullable(floatSerializer);
            serializers[2] = BuiltinSerializers.getNullable(floatSerializer);
            serializers[3] = BuiltinSerializers.getNullable(floatSerializer);
            serializers[4] = BuiltinSerializers.getNullable(floatSerializer);
            serializers[5] = BuiltinSerializers.getNullable(floatSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[6] = BuiltinSerializers.getNullable(intSerializer);
            serializers[7] = BuiltinSerializers.getNullable(intSerializer);
            serializers[8] = BuiltinSerializers.getNullable(floatSerializer);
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
