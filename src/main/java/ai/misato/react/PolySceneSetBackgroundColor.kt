/*
 * Sets the background color of the scene nativeRef names, via withNative and a callback.
 */
package ai.misato.react

import com.facebook.react.bridge.ReadableArray

internal class PolySceneSetBackgroundColor(
    private val nativeRef: String,
    private val color: ReadableArray,
) {

    suspend operator fun invoke() {
        withNative(nativeRef, PolySceneSetBackgroundColorCallback(color))
    }
}
