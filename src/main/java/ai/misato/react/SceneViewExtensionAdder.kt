/*
 * Adds the resolved extension handle to the captured scene view handle through the native API.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

class SceneViewExtensionAdder(
    private val sceneView: Long
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        NativeApi.SceneView.addExtension(sceneView, it)
    }
}
