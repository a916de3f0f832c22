/*
 * First step of removal: given the scene view handle, it resolves the extension ref and runs the
 * inner step.
 */
package ai.misato.react

class SceneViewRemoveExtensionOuter(private val extension: String) : (Long) -> Unit {
    override fun invoke(sceneView: Long) {
        withNative(extension, SceneViewRemoveExtensionInner(sceneView))
    }
}
