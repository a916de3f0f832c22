/*
 * Holds seven optional measurement values (four Floats, one List and two Integers) as an immutable
 * record, together with its kotlinx.serialization serializer. Decoding collects the values plus a
 * presence bitmask, and the bitmask constructor keeps only the fields whose bit is set, nulling
 * the rest. Because no element is required, any subset of fields, including none, decodes into an
 * instance. Encoding writes each field under the same per-field condition, so descriptor indexes,
 * mask bits and serializer slots must stay aligned.
 */
package ai.misato.client.core;

import builtins.BuiltinSerializers;

import com.google.android.gms.common.api.internal.u0_2;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

import io.FloatSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.ListSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.SerializationHelper;

import serialization.UnknownFieldException;

public final class LidarMetrics {
    public static final Companion Companion = new Companion();
    /**
     * Only slot 3 is filled, with a list serializer over FloatSerializer elements. The null slots
     * belong to elements whose serializers are taken straight from the Float and Int singletons at
     * each use site. deserialize, serialize and childSerializers all read slot 3 from this array.
     */
    public static final KSerializer[] $childSerializers = {null, null, null,
            new ListSerializer(FloatSerializer.INSTANCE, 0), null, null, null};
    public final Float mse;
    public final Float psnr;
    public final Float lpips;
    /**
     * Raw List; its element type is fixed only by the Float list serializer held in
     * $childSerializers[3].
     */
    public final List lpipsPatches;
    public final Float dreamsim;
    public final Integer sfmTracks;
    public final Integer sfmObservations;

    /**
     * seen0 carries bit n for descriptor element n, from mse at bit 0 to sfmObservations at bit 6.
     * An argument whose bit is clear is dropped: for example, seen0 = 0x05 keeps mse and lpips and
     * nulls the other five, even if non-null values were passed.
     */
    public LidarMetrics(int seen0, Float mse, Float psnr, Float lpips, List lpipsPatches, Float dreamsim,
            Integer sfmTracks, Integer sfmObservations) {
        // Every field is optional, so no bit is required
        if ((seen0 & 0) != 0) {
            SerializationHelper.throwMissingFieldException(seen0, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Each test below repeats this pattern with the next bit (1, 2, 4, 8, 0x10, 0x20, 0x40),
        // storing null when the bit is clear.
        if ((seen0 & 1) == 0) {
            this.mse = null;
        } else {
            this.mse = mse;
        }
        if ((seen0 & 2) == 0) {
            this.psnr = null;
        } else {
            this.psnr = psnr;
        }
        if ((seen0 & 4) == 0) {
            this.lpips = null;
        } else {
            this.lpips = lpips;
        }
        if ((seen0 & 8) == 0) {
            this.lpipsPatches = null;
        } else {
            this.lpipsPatches = lpipsPatches;
        }
        if ((seen0 & 0x10) == 0) {
            this.dreamsim = null;
        } else {
            this.dreamsim = dreamsim;
        }
        if ((seen0 & 0x20) == 0) {
            this.sfmTracks = null;
        } else {
            this.sfmTracks = sfmTracks;
        }
        if ((seen0 & 0x40) == 0) {
            this.sfmObservations = null;
        } else {
            this.sfmObservations = sfmObservations;
        }
    }

    /**
     * Compares all seven fields in declaration order and returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LidarMetrics)) {
            return false;
        }
        LidarMetrics metrics = (LidarMetrics) o;
        if (!u0_2.i(mse, metrics.mse)) {
            return false;
        }
        if (!u0_2.i(psnr, metrics.psnr)) {
            return false;
        }
        if (!u0_2.i(lpips, metrics.lpips)) {
            return false;
        }
        if (!u0_2.i(lpipsPatches, metrics.lpipsPatches)) {
            return false;
        }
        if (!u0_2.i(dreamsim, metrics.dreamsim)) {
            return false;
        }
        if (!u0_2.i(sfmTracks, metrics.sfmTracks)) {
            return false;
        }
        if (!u0_2.i(sfmObservations, metrics.sfmObservations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (mse == null ? 0 : mse.hashCode()) * 31;
        result = (result + (psnr == null ? 0 : psnr.hashCode())) * 31;
        result = (result + (lpips == null ? 0 : lpips.hashCode())) * 31;
        result = (result + (lpipsPatches == null ? 0 : lpipsPatches.hashCode())) * 31;
        result = (result + (dreamsim == null ? 0 : dreamsim.hashCode())) * 31;
        result = (result + (sfmTracks == null ? 0 : sfmTracks.hashCode())) * 31;
        return result + (sfmObservations != null ? sfmObservations.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LidarMetrics(mse=" + mse + ", psnr=" + psnr + ", lpips=" + lpips + ", lpipsPatches=" + lpipsPatches
                + ", dreamsim=" + dreamsim + ", sfmTracks=" + sfmTracks + ", sfmObservations=" + sfmObservations
                + ")";
    }

    /**
     * Stateless singleton; the static block builds the descriptor once, and every method uses it.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 7 must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "ai.misato.client.core.LidarMetrics", INSTANCE, 7);
            // Every element is registered as optional (true), matching the constructor, which
            // requires no bit. Registration order fixes indexes 0..6 for the decode switch, the
            // encode calls and the bitmask.
            serialDescriptor.addElement("mse", true);
            serialDescriptor.addElement("psnr", true);
            serialDescriptor.addElement("lpips", true);
            serialDescriptor.addElement("lpipsPatches", true);
            serialDescriptor.addElement("dreamsim", true);
            serialDescriptor.addElement("sfmTracks", true);
            serialDescriptor.addElement("sfmObservations", true);
            descriptor = serialDescriptor;
        }

        @Override
        public LidarMetrics deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Slot 3 supplies the list serializer; the other elements use FloatSerializer or
            // IntSerializer directly.
            KSerializer[] serializers = LidarMetrics.$childSerializers;
            // When the format reports sequential decoding, all seven elements are read in
            // descriptor order; otherwise indexes are requested one at a time.
            boolean sequential = input.decodeSequentially();
            // sfmObservations is initialised here because the loop branch omits it from its
            // resets; the rest are set on both branches.
            Integer sfmObservations = null;
            Float mse;
            List lpipsPatches;
            Float dreamsim;
            Integer sfmTracks;
            Float lpips;
            Float psnr;
            int seen;
            if (sequential) {
                FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
                mse = (Float) input.decodeNullableSerializableElement(descriptor, 0, floatSerializer, null);
                psnr = (Float) input.decodeNullableSerializableElement(descriptor, 1, floatSerializer, null);
                lpips = (Float) input.decodeNullableSerializableElement(descriptor, 2, floatSerializer, null);
                lpipsPatches = (List) input.decodeNullableSerializableElement(descriptor, 3, serializers[3], null);
                dreamsim = (Float) input.decodeNullableSerializableElement(descriptor, 4, floatSerializer, null);
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                sfmTracks = (Integer) input.decodeNullableSerializableElement(descriptor, 5, intSerializer, null);
                sfmObservations = (Integer) input.decodeNullableSerializableElement(descriptor, 6, intSerializer,
                        null);
                // 127 is 0x7F, all seven bits set, since every element was read.
                seen = 127;
            } else {
                // A field never reported by decodeElementIndex stays null with its bit clear, so
                // the constructor stores null for it.
                int reading = 1;
                seen = 0;
                lpipsPatches = null;
                lpips = null;
                dreamsim = null;
                sfmTracks = null;
                mse = null;
                psnr = null;
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 marks the end of the structure; continue returns to the while test,
                        // which now sees reading = 0 and exits.
                        case -1:
                            reading = 0;
                            continue;
                        case 0:
                            // Each case passes the value decoded so far as the previous value,
                            // then overwrites the local and sets its bit; a repeated key sets the
                            // same bit again.
                            mse = (Float) input.decodeNullableSerializableElement(descriptor, 0,
                                    FloatSerializer.INSTANCE, mse);
                            seen |= 1;
                            continue;
                        case 1:
                            psnr = (Float) input.decodeNullableSerializableElement(descriptor, 1,
                                    FloatSerializer.INSTANCE, psnr);
                            seen |= 2;
                            continue;
                        case 2:
                            lpips = (Float) input.decodeNullableSerializableElement(descriptor, 2,
                                    FloatSerializer.INSTANCE, lpips);
                            seen |= 4;
                            continue;
                        case 3:
                            // The list element is decoded with the slot 3 list serializer, the
                            // same one that serialize uses to write it.
                            lpipsPatches = (List) input.decodeNullableSerializableElement(descriptor, 3,
                                    serializers[3], lpipsPatches);
                            seen |= 8;
                            continue;
                        case 4:
                            dreamsim = (Float) input.decodeNullableSerializableElement(descriptor, 4,
                                    FloatSerializer.INSTANCE, dreamsim);
                            seen |= 0x10;
                            continue;
                        case 5:
                            sfmTracks = (Integer) input.decodeNullableSerializableElement(descriptor, 5,
                                    IntSerializer.INSTANCE, sfmTracks);
                            seen |= 0x20;
                            continue;
                        case 6:
                            sfmObservations = (Integer) input.decodeNullableSerializableElement(descriptor, 6,
                                    IntSerializer.INSTANCE, sfmObservations);
                            seen |= 0x40;
                            continue;
                        // Any index outside 0..6 aborts the decode with UnknownFieldException
                        // carrying that index.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // The bitmask constructor applies the presence rules; nothing is checked here.
            return new LidarMetrics(seen, mse, psnr, lpips, lpipsPatches, dreamsim, sfmTracks, sfmObservations);
        }

        /**
         * Each of the seven elements goes through the same condition. With that condition false
         * and every field null, nothing is written between beginStructure and endStructure.
         */
        public void serialize(Encoder encoder, LidarMetrics value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = LidarMetrics.Companion;
            // Optional fields are written when defaults are encoded or the value is set
            if (output.F(descriptor) || value.mse != null) {
                output.encodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, value.mse);
            }
            if (output.F(descriptor) || value.psnr != null) {
                output.encodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, value.psnr);
            }
            if (output.F(descriptor) || value.lpips != null) {
                output.encodeNullableSerializableElement(descriptor, 2, FloatSerializer.INSTANCE, value.lpips);
            }
            // Uses $childSerializers[3], so the list is encoded by the same serializer that
            // decodes it.
            if (output.F(descriptor) || value.lpipsPatches != null) {
                output.encodeNullableSerializableElement(descriptor, 3, LidarMetrics.$childSerializers[3],
                        value.lpipsPatches);
            }
            if (output.F(descriptor) || value.dreamsim != null) {
                output.encodeNullableSerializableElement(descriptor, 4, FloatSerializer.INSTANCE, value.dreamsim);
            }
            if (output.F(descriptor) || value.sfmTracks != null) {
                output.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, value.sfmTracks);
            }
            if (output.F(descriptor) || value.sfmObservations != null) {
                output.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE,
                        value.sfmObservations);
            }
            output.endStructure(descriptor);
        }

        /**
         * Untyped bridge from the generic interface; an argument that is not a LidarMetrics fails
         * the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (LidarMetrics) o);
        }

        private $serializer() {}

        /**
         * Every slot is wrapped as nullable, including the list serializer from slot 3, because
         * all seven fields may be null; slot n describes element n.
         */
        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] children = LidarMetrics.$childSerializers;
            KSerializer[] serializers = new KSerializer[7];
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            serializers[0] = BuiltinSerializers.getNullable(floatSerializer);
            serializers[1] = BuiltinSerializers.getNullable(floatSerializer);
            serializers[2] = BuiltinSerializers.getNullable(floatSerializer);
            serializers[3] = BuiltinSerializers.getNullable(children[3]);
            serializers[4] = BuiltinSerializers.getNullable(floatSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[5] = BuiltinSerializers.getNullable(intSerializer);
            serializers[6] = BuiltinSerializers.getNullable(intSerializer);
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
         * Returns the same $serializer singleton on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
