/*
 * Saves the scene that nativeRef names to path, via withNative and PolySceneSaveAssetCallback.
 */
package ai.misato.react

internal class PolySceneSaveAsset(
    private val nativeRef: String,
    private val path: String,
) {

    suspend operator fun invoke() {
        withNative(nativeRef, PolySceneSaveAssetCallback(path))
    }
}
