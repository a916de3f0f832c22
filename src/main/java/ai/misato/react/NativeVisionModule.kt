/*
 * Implements the React Native vision module for Android. Reconstruction, panorama and crash
 * recovery reject their promises with UnsupportedOperationException, while estimates return 0.0,
 * custom options return an empty map and capture-state updates do nothing. Only model conversion
 * does real work, launched on a background scope that settles the promise when the native call
 * returns or throws.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NativeVisionModule(reactContext: ReactApplicationContext) :
  NativeVisionModuleSpec(reactContext) {

  /**
   * SupervisorJob keeps one failed conversion from cancelling the others, and Dispatchers.IO keeps
   * the blocking native call off the bridge thread.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  override fun getName() = NAME

  override fun reconstruct(captureId: String, options: ReadableMap, promise: Promise) {
     promise.reject(UnsupportedOperationException("Not supported on Android"))
  }

  override fun getReconstructEstimate(captureId: String, options: ReadableMap): Double = 0.0

  override fun generatePanorama(captureId: String, options: ReadableMap, promise: Promise) {
    promise.reject(UnsupportedOperationException("Not supported on Android"))
  }

  override fun getPanoramaEstimate(options: ReadableMap): Double = 0.0

  // Reconstruction does not run on this platform, so no session can have crashed mid-way, and
  // there are no custom options or capture states to hold.
  override fun recoverCrashedSession(token: String, promise: Promise) {
    promise.reject(UnsupportedOperationException("Not supported on Android"))
  }

  override fun defaultCustomOptions(mode: ReadableMap): WritableMap = Arguments.createMap()

  override fun setCaptureState(captureState: String, options: Boolean) {}

  fun convertModel(
    source: String,
    target: String,
    flipMeshYZ: Boolean,
    flipPointCloudYZ: Boolean,
    pointCloudDensity: Double,
    promise: Promise,
  ) {
    scope.launch {
      try {
        // The Double density from JavaScript is narrowed to Float for the native call.
        NativeApi.convertModel(
          source,
          target,
          flipMeshYZ,
          flipPointCloudYZ,
          pointCloudDensity.toFloat(),
        )

        promise.resolve(true)
      } catch (error: Throwable) {
        promise.reject(error)
      }
    }
  }

  companion object {
    /**
     * getName returns this value, which is the name JavaScript uses to find the module.
     */
    const val NAME = "NativeVisionModule"
  }
}
