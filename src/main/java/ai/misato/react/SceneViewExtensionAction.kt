/*
 * Nests a second withNative call that resolves the extension reference and adds it to this scene
 * view handle.
 */
package ai.misato.react

class SceneViewExtensionAction(
    private val extension: String
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        withNative(
            extension,
            SceneViewExtensionAdder(it)
        )
    }
}
