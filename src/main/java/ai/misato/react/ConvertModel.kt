/*
 * Sends a model conversion request to the native library, narrowing the density to Float. The
 * promise resolves with true on success, or rejects with whatever was thrown.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

import com.facebook.react.bridge.Promise

suspend fun runConvertModel(
    source: String,
    target: String,
    flipMeshYZ: Boolean,
    flipPointCloudYZ: Boolean,
    pointCloudDensity: Double,
    promise: Promise,
) {
    try {
        NativeApi.convertModel(source, target, flipMeshYZ, flipPointCloudYZ, pointCloudDensity.toFloat())
        promise.resolve(true)
    } catch (t: Throwable) {
        promise.reject(t)
    }
}
