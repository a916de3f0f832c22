/*
 * Second step of removal: holds the scene view handle and detaches the given extension handle from
 * it.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

class SceneViewRemoveExtensionInner(private val sceneView: Long) : (Long) -> Unit {
    override fun invoke(extension: Long) {
        NativeApi.SceneView.removeExtension(sceneView, extension)
    }
}
