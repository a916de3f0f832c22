/*
 * Renders the referenced scene view, waits 10 milliseconds, and then resolves the promise with
 * null.
 */
package ai.misato.react

import com.facebook.react.bridge.Promise

import kotlinx.coroutines.delay

suspend fun sceneViewRender(nativeRef: String, promise: Promise, flush: Boolean) {
    withNative(nativeRef, SceneViewRenderCallback(flush))
    delay(10)
    promise.resolve(null)
}
