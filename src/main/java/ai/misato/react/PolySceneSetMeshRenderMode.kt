/*
 * Sets a scene's mesh render mode, as a byte, and returns the native result.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene

internal class PolySceneSetMeshRenderMode(
    private val renderMode: Double,
) : (Long) -> Long {

    override fun invoke(scene: Long): Long =
        PolyScene.setMeshRenderMode(
            nativeRef = scene,
            mode = renderMode.toInt().toByte(),
        )
}
