/*
 * Loads the splat file at path into the given scene, with spherical harmonics off.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene

internal class PolySceneLoadSplat(
    private val path: String,
) : (Long) -> Long {

    override fun invoke(scene: Long): Long =
        PolyScene.loadSplat(nativeRef = scene, path = path, sphericalHarmonics = false)
}
