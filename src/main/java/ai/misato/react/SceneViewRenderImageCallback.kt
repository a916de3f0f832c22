/*
 * Callback that renders a native scene view handle to an image at the stored path.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

class SceneViewRenderImageCallback(private val path: String) : (Long) -> Unit {
    override fun invoke(sceneView: Long) {
        NativeApi.SceneView.renderImage(sceneView, path)
    }
}
