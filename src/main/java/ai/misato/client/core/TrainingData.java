/*
 * Carries a path string plus six int counts and seven float values, and moves them in and out of
 * kotlinx.serialization through the nested $serializer singleton returned by
 * Companion.serializer(). The descriptor built in the static block of $serializer fixes the
 * element order from 0 to 13. childSerializers, serialize and both decoding branches of
 * deserialize follow that same order. deserialize collects a mask with one bit per element, and
 * the constructor rejects any mask that lacks one of the fourteen bits. equals and hashCode cover
 * every field in declaration order.
 */
package ai.misato.client.core;

import com.google.android.gms.common.api.internal.u0_2;

import composite.CompositeDecoder;
import composite.CompositeEncoder;

import exceptions.UnknownFieldException;

import io.FloatSerializer;
import io.GeneratedSerializer;
import io.IntSerializer;
import io.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import plugin.PluginSupport;

public final class TrainingData {
    public static final Companion Companion = new Companion();
    /**
     * Fields are declared in descriptor element order, and toString, equals and hashCode walk them
     * in that same order, so a new field must be added consistently in each place.
     */
    public final String path;
    public final int cameras;
    public final int images;
    public final int registeredImages;
    public final int points;
    public final int observations;
    public final float meanTrackLength;
    public final float meanObservationsPerImage;
    public final float meanReprojectionError;
    public final int likes;
    public final float laplacianVarianceMean;
    public final float laplacianVarianceMedian;
    public final float laplacianVarianceMean512;
    public final float laplacianVarianceMedian512;

    /**
     * seen1 holds one bit per element, from bit 0 for path up to bit 13 for
     * laplacianVarianceMedian512, and 16383 (0x3fff) has all fourteen set; for example, if likes
     * (bit 9, 0x200) never appeared, seen1 is 0x3dff, which is not 16383, so
     * throwMissingFieldException is called with seen1, 16383 and the descriptor; bits above 13 are
     * masked off and do not affect the check.
     */
    public TrainingData(int seen1, String path, int cameras, int images, int registeredImages, int points, int observations, float meanTrackLength, float meanObservationsPerImage, float meanReprojectionError, int likes, float laplacianVarianceMean, float laplacianVarianceMedian, float laplacianVarianceMean512, float laplacianVarianceMedian512) {
        // all fourteen fields are required
        if (16383 != (seen1 & 0x3fff)) {
            PluginSupport.throwMissingFieldException(seen1, 16383, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.path = path;
        this.cameras = cameras;
        this.images = images;
        this.registeredImages = registeredImages;
        this.points = points;
        this.observations = observations;
        this.meanTrackLength = meanTrackLength;
        this.meanObservationsPerImage = meanObservationsPerImage;
        this.meanReprojectionError = meanReprojectionError;
        this.likes = likes;
        this.laplacianVarianceMean = laplacianVarianceMean;
        this.laplacianVarianceMedian = laplacianVarianceMedian;
        this.laplacianVarianceMean512 = laplacianVarianceMean512;
        this.laplacianVarianceMedian512 = laplacianVarianceMedian512;
    }

    @Override
    public final int hashCode() {
        // The hash starts from path's hash times 31, and each following field is then passed with
        // the running result and 31 to the helper calls in declaration order; any field that
        // equals compares must also be folded in here so that equal objects keep equal hashes.
        int result = this.path.hashCode() * 31;
        result = com.google.android.gms.internal.firebase_auth_api.a_2.d(this.cameras, result, 31);
        result = com.google.android.gms.internal.firebase_auth_api.a_2.d(this.images, result, 31);
        result = com.google.android.gms.internal.firebase_auth_api.a_2.d(this.registeredImages, result, 31);
        result = com.google.android.gms.internal.firebase_auth_api.a_2.d(this.points, result, 31);
        result = com.google.android.gms.internal.firebase_auth_api.a_2.d(this.observations, result, 31);
        result = com.google.android.gms.internal.firebase_auth_api.a_2.c(this.meanTrackLength, result, 31);
        result = com.google.android.gms.internal.firebase_auth_api.a_2.c(this.meanObservationsPerImage, result, 31);
        result = com.google.android.gms.internal.firebase_auth_api.a_2.c(this.meanReprojectionError, result, 31);
        result = com.google.android.gms.internal.firebase_auth_api.a_2.d(this.likes, result, 31);
        result = com.google.android.gms.internal.firebase_auth_api.a_2.c(this.laplacianVarianceMean, result, 31);
        result = com.google.android.gms.internal.firebase_auth_api.a_2.c(this.laplacianVarianceMedian, result, 31);
        result = com.google.android.gms.internal.firebase_auth_api.a_2.c(this.laplacianVarianceMean512, result, 31);
        // The last field is folded in by adding its Float.hashCode to the running result, with no
        // further factor of 31.
        return Float.hashCode(this.laplacianVarianceMedian512) + result;
    }

    @Override
    public final String toString() {
        return "TrainingData(path=" + this.path + ", cameras=" + this.cameras + ", images=" + this.images + ", registeredImages=" + this.registeredImages + ", points=" + this.points + ", observations=" + this.observations + ", meanTrackLength=" + this.meanTrackLength + ", meanObservationsPerImage=" + this.meanObservationsPerImage + ", meanReprojectionError=" + this.meanReprojectionError + ", likes=" + this.likes + ", laplacianVarianceMean=" + this.laplacianVarianceMean + ", laplacianVarianceMedian=" + this.laplacianVarianceMedian + ", laplacianVarianceMean512=" + this.laplacianVarianceMean512 + ", laplacianVarianceMedian512=" + this.laplacianVarianceMedian512 + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrainingData)) {
            return false;
        }
        TrainingData data = (TrainingData) other;
        // path is compared first and the other fields follow in declaration order; the first
        // mismatch returns false without checking the rest.
        if (!u0_2.i(this.path, data.path)) {
            return false;
        }
        if (this.cameras != data.cameras) {
            return false;
        }
        if (this.images != data.images) {
            return false;
        }
        if (this.registeredImages != data.registeredImages) {
            return false;
        }
        if (this.points != data.points) {
            return false;
        }
        if (this.observations != data.observations) {
            return false;
        }
        // Floats are compared with Float.compare instead of ==, so two NaN values count as equal,
        // while 0.0f and -0.0f count as different; Float.hashCode on the last field follows the
        // same rule.
        if (Float.compare(this.meanTrackLength, data.meanTrackLength) != 0) {
            return false;
        }
        if (Float.compare(this.meanObservationsPerImage, data.meanObservationsPerImage) != 0) {
            return false;
        }
        if (Float.compare(this.meanReprojectionError, data.meanReprojectionError) != 0) {
            return false;
        }
        if (this.likes != data.likes) {
            return false;
        }
        if (Float.compare(this.laplacianVarianceMean, data.laplacianVarianceMean) != 0) {
            return false;
        }
        if (Float.compare(this.laplacianVarianceMedian, data.laplacianVarianceMedian) != 0) {
            return false;
        }
        if (Float.compare(this.laplacianVarianceMean512, data.laplacianVarianceMean512) != 0) {
            return false;
        }
        if (Float.compare(this.laplacianVarianceMedian512, data.laplacianVarianceMedian512) != 0) {
            return false;
        }
        return true;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {}

        static {
            // 14 is the element count and must equal the number of addElement calls below; every
            // element is added as non-optional, which is why the constructor demands all fourteen
            // bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.misato.client.core.TrainingData", INSTANCE, 14);
            generatedDescriptor.addElement("path", false);
            generatedDescriptor.addElement("cameras", false);
            generatedDescriptor.addElement("images", false);
            generatedDescriptor.addElement("registeredImages", false);
            generatedDescriptor.addElement("points", false);
            generatedDescriptor.addElement("observations", false);
            generatedDescriptor.addElement("meanTrackLength", false);
            generatedDescriptor.addElement("meanObservationsPerImage", false);
            generatedDescriptor.addElement("meanReprojectionError", false);
            generatedDescriptor.addElement("likes", false);
            generatedDescriptor.addElement("laplacianVarianceMean", false);
            generatedDescriptor.addElement("laplacianVarianceMedian", false);
            generatedDescriptor.addElement("laplacianVarianceMean512", false);
            generatedDescriptor.addElement("laplacianVarianceMedian512", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // The position in this array is the element index: String for 0, Int for 1 to 5 and
            // for 9, and Float for 6 to 8 and for 10 to 13, matching the element calls in
            // serialize and deserialize.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, IntSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginSupport.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // This bridges the untyped KSerializer entry point to the typed overload below; a
            // value of any other class fails the cast with ClassCastException.
            this.serialize(encoder, ((TrainingData) value));
        }

        public void serialize(Encoder encoder, TrainingData value) {
            u0_2.o(encoder, "encoder");
            u0_2.o(value, "value");
            // All fourteen elements are written unconditionally in index order from 0 to 13, so
            // decoding output of this method sets every bit of the mask.
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeStringElement(0, value.path, serialDesc);
            output.encodeIntElement(1, value.cameras, serialDesc);
            output.encodeIntElement(2, value.images, serialDesc);
            output.encodeIntElement(3, value.registeredImages, serialDesc);
            output.encodeIntElement(4, value.points, serialDesc);
            output.encodeIntElement(5, value.observations, serialDesc);
            output.encodeFloatElement(serialDesc, 6, value.meanTrackLength);
            output.encodeFloatElement(serialDesc, 7, value.meanObservationsPerImage);
            output.encodeFloatElement(serialDesc, 8, value.meanReprojectionError);
            output.encodeIntElement(9, value.likes, serialDesc);
            output.encodeFloatElement(serialDesc, 10, value.laplacianVarianceMean);
            output.encodeFloatElement(serialDesc, 11, value.laplacianVarianceMedian);
            output.encodeFloatElement(serialDesc, 12, value.laplacianVarianceMean512);
            output.encodeFloatElement(serialDesc, 13, value.laplacianVarianceMedian512);
            output.endStructure(serialDesc);
        }

        @Override
        public TrainingData deserialize(Decoder decoder) {
            String path;
            int cameras;
            int images;
            int registeredImages;
            int points;
            int observations;
            float meanTrackLength;
            float meanObservationsPerImage;
            float meanReprojectionError;
            int likes;
            float laplacianVarianceMean;
            float laplacianVarianceMedian;
            float laplacianVarianceMean512;
            float laplacianVarianceMedian512;
            int seen0 = 0;
            u0_2.o(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // In sequential mode the fourteen elements are read strictly in index order, and seen0
            // is then set to 0x3FFF at once, because no element can be skipped.
            if (input.decodeSequentially()) {
                path = input.decodeStringElement(serialDesc, 0);
                cameras = input.decodeIntElement(serialDesc, 1);
                images = input.decodeIntElement(serialDesc, 2);
                registeredImages = input.decodeIntElement(serialDesc, 3);
                points = input.decodeIntElement(serialDesc, 4);
                observations = input.decodeIntElement(serialDesc, 5);
                meanTrackLength = input.decodeFloatElement(serialDesc, 6);
                meanObservationsPerImage = input.decodeFloatElement(serialDesc, 7);
                meanReprojectionError = input.decodeFloatElement(serialDesc, 8);
                likes = input.decodeIntElement(serialDesc, 9);
                laplacianVarianceMean = input.decodeFloatElement(serialDesc, 10);
                laplacianVarianceMedian = input.decodeFloatElement(serialDesc, 11);
                laplacianVarianceMean512 = input.decodeFloatElement(serialDesc, 12);
                laplacianVarianceMedian512 = input.decodeFloatElement(serialDesc, 13);
                seen0 = 0x3FFF;
            }
            else {
                boolean reading = true;
                // These are placeholders only; an element that never arrives leaves its bit clear,
                // and the constructor then rejects the mask, so these zeros and the null never
                // reach a returned object.
                path = null;
                cameras = 0;
                images = 0;
                registeredImages = 0;
                points = 0;
                observations = 0;
                meanTrackLength = 0.0f;
                meanObservationsPerImage = 0.0f;
                meanReprojectionError = 0.0f;
                likes = 0;
                laplacianVarianceMean = 0.0f;
                laplacianVarianceMedian = 0.0f;
                laplacianVarianceMean512 = 0.0f;
                laplacianVarianceMedian512 = 0.0f;
                while (reading) {
                    // decodeElementIndex yields the next element's index in whatever order the
                    // input holds them, or -1 when the structure ends.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1: {
                            reading = false;
                            break;
                        }
                        case 0: {
                            path = input.decodeStringElement(serialDesc, 0);
                            // Each case sets bit 1 << index, from 0x1 for path up to 0x2000 for
                            // index 13; a repeated element overwrites the earlier value and leaves
                            // its already-set bit unchanged.
                            seen0 |= 0x1;
                            break;
                        }
                        case 1: {
                            cameras = input.decodeIntElement(serialDesc, 1);
                            seen0 |= 2;
                            break;
                        }
                        case 2: {
                            images = input.decodeIntElement(serialDesc, 2);
                            seen0 |= 4;
                            break;
                        }
                        case 3: {
                            registeredImages = input.decodeIntElement(serialDesc, 3);
                            seen0 |= 8;
                            break;
                        }
                        case 4: {
                            points = input.decodeIntElement(serialDesc, 4);
                            seen0 |= 16;
                            break;
                        }
                        case 5: {
                            observations = input.decodeIntElement(serialDesc, 5);
                            seen0 |= 0x20;
                            break;
                        }
                        case 6: {
                            meanTrackLength = input.decodeFloatElement(serialDesc, 6);
                            seen0 |= 0x40;
                            break;
                        }
                        case 7: {
                            meanObservationsPerImage = input.decodeFloatElement(serialDesc, 7);
                            seen0 |= 0x80;
                            break;
                        }
                        case 8: {
                            meanReprojectionError = input.decodeFloatElement(serialDesc, 8);
                            seen0 |= 0x100;
                            break;
                        }
                        case 9: {
                            likes = input.decodeIntElement(serialDesc, 9);
                            seen0 |= 0x200;
                            break;
                        }
                        case 10: {
                            laplacianVarianceMean = input.decodeFloatElement(serialDesc, 10);
                            seen0 |= 0x400;
                            break;
                        }
                        case 11: {
                            laplacianVarianceMedian = input.decodeFloatElement(serialDesc, 11);
                            seen0 |= 0x800;
                            break;
                        }
                        case 12: {
                            laplacianVarianceMean512 = input.decodeFloatElement(serialDesc, 12);
                            seen0 |= 0x1000;
                            break;
                        }
                        case 13: {
                            laplacianVarianceMedian512 = input.decodeFloatElement(serialDesc, 13);
                            seen0 |= 0x2000;
                            break;
                        }
                        // An index outside 0 to 13 throws UnknownFieldException, so extra elements
                        // reported by the decoder are rejected rather than skipped.
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            // endStructure runs before the constructor, so a missing-field failure is raised only
            // after the decoder has closed the structure.
            input.endStructure(serialDesc);
            // seen0 becomes the constructor's seen1, and the all-fields check happens there.
            return new TrainingData(seen0, path, cameras, images, registeredImages, points, observations, meanTrackLength, meanObservationsPerImage, meanReprojectionError, likes, laplacianVarianceMean, laplacianVarianceMedian, laplacianVarianceMean512, laplacianVarianceMedian512);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
