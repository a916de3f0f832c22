/*
 * Callback that takes a native scene view handle and calls the native makeDirty on it.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

object SceneViewMakeDirtyCallback : (Long) -> Unit {
    override fun invoke(sceneView: Long) {
        NativeApi.SceneView.makeDirty(sceneView)
    }
}
