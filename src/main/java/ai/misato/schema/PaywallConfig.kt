/*
 * Serializable set of integer limits with no defaults, so kotlinx decoding fails when any field is
 * missing.
 */
package ai.misato.schema

import kotlinx.serialization.Serializable

/**
 * Photo capture limits come in separate on-device and cloud variants for image count, video length
 * and video size.
 */
@Serializable
data class PaywallConfig(
    val totalPhotoCaptures : Int,
    val totalSplats : Int,
    val totalGeneratedModels : Int,
    val totalScenes : Int,
    val layersPerScene: Int,
    val minImagesPerCapture : Int,
    val minCaptureVideoLengthSeconds : Int,
    val maxImagesPerSplat : Int,
    val splatVideoLengthSeconds : Int,
    val splatVideoSizeMB: Int,
    val maxImagesPerPhotoCaptureOnDevice: Int,
    val photoCaptureVideoLengthSecondsOnDevice : Int,
    val photoCaptureVideoSizeMBOnDevice: Int,
    val maxImagesPerPhotoCaptureCloud: Int,
    val photoCaptureVideoLengthSecondsCloud: Int,
    val photoCaptureVideoSizeMBCloud: Int,
)
