/*
 * Releases a scene view ref by handing the native destroy function to destroyNative.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

suspend fun sceneViewDispose(nativeRef: String) {
    destroyNative(nativeRef, NativeApi.SceneView::destroy)
}
