/*
 * Callback that saves the scene handle it receives as an asset at path.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene

internal class PolySceneSaveAssetCallback(
    private val path: String,
) : (Long) -> Unit {

    override fun invoke(scene: Long) {
        PolyScene.saveAsset(nativeRef = scene, path = path)
    }
}
