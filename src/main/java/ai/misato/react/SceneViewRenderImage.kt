/*
 * Renders the referenced scene view to an image at the given path.
 */
package ai.misato.react

suspend fun sceneViewRenderImage(nativeRef: String, path: String) {
    withNative(nativeRef, SceneViewRenderImageCallback(path))
}
