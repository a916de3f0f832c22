/*
 * Resets the scene nativeRef names to its default background color through withNative.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene

internal class PolySceneSetDefaultBackgroundColor(
    private val nativeRef: String,
) {

    suspend operator fun invoke() {
        withNative(nativeRef, PolySceneSetDefaultBackgroundColorCallback(PolyScene))
    }
}
