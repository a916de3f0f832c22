/*
 * Immutable holder of sixteen integer limits covering photo captures, splats, scenes, layers and
 * video length and size, serialized through the companion class named in the annotation. The
 * constructor fills every field once, and equals, hashCode and toString each walk all sixteen
 * fields. Adding or removing a field therefore means changing the constructor and all three
 * methods together. No method changes any field after construction.
 */
package app.schema;

import ai.misato.schema.PaywallConfig$Companion;

import androidx.lifecycle.V_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.descriptors.DescriptorFactory;
import kotlinx.serialization.Serializable;

/**
 * Serialization goes through the companion class given here rather than a generated serializer;
 * Companion below is a fresh instance of that same class.
 */
@Serializable(with = PaywallConfig$Companion.class)
public final class AccountRecord {
    public static final PaywallConfig$Companion Companion = new PaywallConfig$Companion();
    /**
     * The order in which fields are declared differs from the constructor's parameter order; the
     * constructor, equals, hashCode and toString all follow the parameter order.
     */
    public final int maxImagesPerPhotoCaptureOnDevice;
    public final int maxImagesPerPhotoCaptureCloud;
    public final int maxImagesPerSplat;
    public final int totalPhotoCaptures;
    public final int totalGeneratedModels;
    public final int totalScenes;
    public final int totalSplats;
    public final int layersPerScene;
    public final int minImagesPerCapture;
    public final int minCaptureVideoLengthSeconds;
    public final int splatVideoLengthSeconds;
    public final int splatVideoSizeMB;
    public final int photoCaptureVideoLengthSecondsOnDevice;
    public final int photoCaptureVideoSizeMBOnDevice;
    public final int photoCaptureVideoLengthSecondsCloud;
    public final int photoCaptureVideoSizeMBCloud;

    /**
     * Every parameter is an int, so two arguments passed in swapped positions still compile.
     * Callers must keep this order, from totalPhotoCaptures first to photoCaptureVideoSizeMBCloud
     * last. No range checks are made, so zero or negative limits are stored as given.
     */
    public AccountRecord(int totalPhotoCaptures, int totalSplats, int totalGeneratedModels, int totalScenes, int layersPerScene, int minImagesPerCapture, int minCaptureVideoLengthSeconds, int maxImagesPerSplat, int splatVideoLengthSeconds, int splatVideoSizeMB, int maxImagesPerPhotoCaptureOnDevice, int photoCaptureVideoLengthSecondsOnDevice, int photoCaptureVideoSizeMBOnDevice, int maxImagesPerPhotoCaptureCloud, int photoCaptureVideoLengthSecondsCloud, int photoCaptureVideoSizeMBCloud) {
        this.totalPhotoCaptures = totalPhotoCaptures;
        this.totalSplats = totalSplats;
        this.totalGeneratedModels = totalGeneratedModels;
        this.totalScenes = totalScenes;
        this.layersPerScene = layersPerScene;
        this.minImagesPerCapture = minImagesPerCapture;
        this.minCaptureVideoLengthSeconds = minCaptureVideoLengthSeconds;
        this.maxImagesPerSplat = maxImagesPerSplat;
        this.splatVideoLengthSeconds = splatVideoLengthSeconds;
        this.splatVideoSizeMB = splatVideoSizeMB;
        this.maxImagesPerPhotoCaptureOnDevice = maxImagesPerPhotoCaptureOnDevice;
        this.photoCaptureVideoLengthSecondsOnDevice = photoCaptureVideoLengthSecondsOnDevice;
        this.photoCaptureVideoSizeMBOnDevice = photoCaptureVideoSizeMBOnDevice;
        this.maxImagesPerPhotoCaptureCloud = maxImagesPerPhotoCaptureCloud;
        this.photoCaptureVideoLengthSecondsCloud = photoCaptureVideoLengthSecondsCloud;
        this.photoCaptureVideoSizeMBCloud = photoCaptureVideoSizeMBCloud;
    }

    /**
     * Returns true only when all sixteen fields match. Fields are checked in constructor order and
     * the first mismatch returns false at once; null and objects of other types fail the
     * instanceof test.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountRecord)) {
            return false;
        }
        AccountRecord r = (AccountRecord) other;
        if (this.totalPhotoCaptures != r.totalPhotoCaptures) return false;
        if (this.totalSplats != r.totalSplats) return false;
        if (this.totalGeneratedModels != r.totalGeneratedModels) return false;
        if (this.totalScenes != r.totalScenes) return false;
        if (this.layersPerScene != r.layersPerScene) return false;
        if (this.minImagesPerCapture != r.minImagesPerCapture) return false;
        if (this.minCaptureVideoLengthSeconds != r.minCaptureVideoLengthSeconds) return false;
        if (this.maxImagesPerSplat != r.maxImagesPerSplat) return false;
        if (this.splatVideoLengthSeconds != r.splatVideoLengthSeconds) return false;
        if (this.splatVideoSizeMB != r.splatVideoSizeMB) return false;
        if (this.maxImagesPerPhotoCaptureOnDevice != r.maxImagesPerPhotoCaptureOnDevice) return false;
        if (this.photoCaptureVideoLengthSecondsOnDevice != r.photoCaptureVideoLengthSecondsOnDevice) return false;
        if (this.photoCaptureVideoSizeMBOnDevice != r.photoCaptureVideoSizeMBOnDevice) return false;
        if (this.maxImagesPerPhotoCaptureCloud != r.maxImagesPerPhotoCaptureCloud) return false;
        if (this.photoCaptureVideoLengthSecondsCloud != r.photoCaptureVideoLengthSecondsCloud) return false;
        return this.photoCaptureVideoSizeMBCloud == r.photoCaptureVideoSizeMBCloud;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so the innermost seed is totalPhotoCaptures times
        // 31; for example, 2 gives 62. That seed passes through fourteen nested V_2.r calls, one
        // for each field from totalSplats through photoCaptureVideoLengthSecondsCloud, and each
        // call is also given 31. photoCaptureVideoSizeMBCloud is added to the outermost result, so
        // every field feeds the hash.
        return Integer.hashCode(this.photoCaptureVideoSizeMBCloud)
                + V_2.r(this.photoCaptureVideoLengthSecondsCloud, V_2.r(this.maxImagesPerPhotoCaptureCloud, V_2.r(this.photoCaptureVideoSizeMBOnDevice, V_2.r(this.photoCaptureVideoLengthSecondsOnDevice, V_2.r(this.maxImagesPerPhotoCaptureOnDevice, V_2.r(this.splatVideoSizeMB, V_2.r(this.splatVideoLengthSeconds, V_2.r(this.maxImagesPerSplat, V_2.r(this.minCaptureVideoLengthSeconds, V_2.r(this.minImagesPerCapture, V_2.r(this.layersPerScene, V_2.r(this.totalScenes, V_2.r(this.totalGeneratedModels, V_2.r(this.totalSplats, Integer.hashCode(this.totalPhotoCaptures) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The label is PaywallConfig, the same name the descriptor below registers, followed by
        // name=value pairs for every field in constructor order.
        StringBuilder sb = new StringBuilder("PaywallConfig(totalPhotoCaptures=");
        sb.append(this.totalPhotoCaptures);
        sb.append(", totalSplats=");
        sb.append(this.totalSplats);
        sb.append(", totalGeneratedModels=");
        sb.append(this.totalGeneratedModels);
        sb.append(", totalScenes=");
        sb.append(this.totalScenes);
        sb.append(", layersPerScene=");
        sb.append(this.layersPerScene);
        sb.append(", minImagesPerCapture=");
        sb.append(this.minImagesPerCapture);
        sb.append(", minCaptureVideoLengthSeconds=");
        sb.append(this.minCaptureVideoLengthSeconds);
        sb.append(", maxImagesPerSplat=");
        sb.append(this.maxImagesPerSplat);
        sb.append(", splatVideoLengthSeconds=");
        sb.append(this.splatVideoLengthSeconds);
        sb.append(", splatVideoSizeMB=");
        sb.append(this.splatVideoSizeMB);
        sb.append(", maxImagesPerPhotoCaptureOnDevice=");
        sb.append(this.maxImagesPerPhotoCaptureOnDevice);
        sb.append(", photoCaptureVideoLengthSecondsOnDevice=");
        sb.append(this.photoCaptureVideoLengthSecondsOnDevice);
        sb.append(", photoCaptureVideoSizeMBOnDevice=");
        sb.append(this.photoCaptureVideoSizeMBOnDevice);
        sb.append(", maxImagesPerPhotoCaptureCloud=");
        sb.append(this.maxImagesPerPhotoCaptureCloud);
        sb.append(", photoCaptureVideoLengthSecondsCloud=");
        sb.append(this.photoCaptureVideoLengthSecondsCloud);
        sb.append(", photoCaptureVideoSizeMBCloud=");
        sb.append(this.photoCaptureVideoSizeMBCloud);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The descriptor is registered under the serial name ai.misato.schema.PaywallConfig with an
     * empty SerialDescriptor array, and the rest of its setup is passed to
     * SchemaDescriptorBuilder(15).
     */
    public static final SerialDescriptor descriptor = DescriptorFactory.buildDescriptor("ai.misato.schema.PaywallConfig", new SerialDescriptor[0], new SchemaDescriptorBuilder(15));
}
