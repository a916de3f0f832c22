/*
 * Calls native render on a scene view handle, passing 0L as the second argument along with the
 * flush flag.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

class SceneViewRenderCallback(private val flush: Boolean) : (Long) -> Unit {
    override fun invoke(sceneView: Long) {
        NativeApi.SceneView.render(sceneView, 0L, flush)
    }
}
