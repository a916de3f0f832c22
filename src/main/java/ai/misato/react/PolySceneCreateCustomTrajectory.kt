/*
 * Flattens the keyframe matrices for native code, asks it for a custom trajectory, and turns the
 * result back into a React array of matrices, or an empty array when mapNative yields null.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeArray

fun polySceneCreateCustomTrajectory(nativeRef: String, keyframes: ReadableArray, looping: Boolean): WritableArray =
  mapNative(nativeRef) { id ->
    val results = NativeApi.PolyScene.createCustomTrajectory(id, toFlatMatrix4Array(keyframes), looping)
    toWritableMatrix4Array(results)
  } ?: WritableNativeArray()
