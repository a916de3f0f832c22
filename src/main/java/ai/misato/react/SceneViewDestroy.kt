/*
 * Releases a native scene view by handle through the given receiver.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class SceneViewDestroy(
    private val receiver: NativeApi.SceneView
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        receiver.destroy(it)
    }
}
