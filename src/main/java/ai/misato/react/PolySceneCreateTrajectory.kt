/*
 * Asks native code for a trajectory of frameCount frames, truncated to Int, and returns its
 * matrices as a React array, or an empty one when mapNative yields null.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeArray

fun polySceneCreateTrajectory(nativeRef: String, frameCount: Double): WritableArray =
  mapNative(nativeRef) { id ->
    val results = NativeApi.PolyScene.createTrajectory(id, frameCount.toInt())
    toWritableMatrix4Array(results)
  } ?: WritableNativeArray()
