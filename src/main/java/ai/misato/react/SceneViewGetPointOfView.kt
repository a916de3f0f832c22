/*
 * Returns the scene view's point of view as an array, or an empty array when mapping yields
 * nothing.
 */
package ai.misato.react

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeArray

suspend fun sceneViewGetPointOfView(nativeRef: String): WritableArray {
    return mapNative(nativeRef, SceneViewPointOfViewMapper) ?: WritableNativeArray()
}
