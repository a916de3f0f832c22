package ai.misato.react

import ai.misato.polykit.NativeApi
import ao.r0_2
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import en.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NativeVisionModule(reactContext: ReactApplicationContext) :
  NativeVisionModuleSpec(reactContext) {

  private val scope = CoroutineScope(p9.a_2.j().I(r0_2.a))

  override fun getName() = NAME

  override fun reconstruct(captureId: String, options: ReadableMap, promise: Promise) {
     // Rejects immediately; reconstruction is not offered on this platform.
     promise.reject(g_2("Not supported on Android"))
  }

  /**
   * A zero estimate accompanies the unsupported reconstruct call.
   */
  override fun getReconstructEstimate(captureId: String, options: ReadableMap): Double = 0.0

  override fun generatePanorama(captureId: String, options: ReadableMap, promise: Promise) {
    promise.reject(g_2("Not supported on Android"))
  }

  override fun getPanoramaEstimate(options: ReadableMap): Double = 0.0

  override fun convertModel(
    source: String,
    target: String,
    flipMeshYZ: Boolean,
    flipPointCloudYZ: Boolean,
    pointCloudDensity: Double,
    promise: Promise,
  ) {
    // Runs off the bridge call so conversion does not block the caller; the promise settles later.
    scope.launch {
      try {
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
    const val NAME = "NativeVisionModule"
  }
}
