/*
 * Adds a referenced extension to a referenced scene view, resolving each reference through
 * withNative.
 */
package ai.misato.react

suspend fun sceneViewAddExtension(
    nativeRef: String,
    extension: String
) {
    withNative(
        nativeRef,
        SceneViewExtensionAction(
            extension
        )
    )
}
