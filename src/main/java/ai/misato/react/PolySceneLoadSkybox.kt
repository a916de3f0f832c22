/*
 * Loads the skybox at skyboxPath into the scene that nativeRef names.
 */
package ai.misato.react

internal class PolySceneLoadSkybox(
    private val type: Double,
    private val nativeRef: String,
    private val skyboxPath: String,
) {

    suspend operator fun invoke() {
        // Truncates toward zero, so 2.7 gives 2.
        val skyboxType = type.toInt().toByte()
        withNative(nativeRef, polySceneLoadSkyboxAction(skyboxPath, skyboxType))
    }
}
