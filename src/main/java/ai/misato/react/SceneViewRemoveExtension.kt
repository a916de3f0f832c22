/*
 * Removes an extension from a scene view after resolving both refs to native handles.
 */
package ai.misato.react

suspend fun sceneViewRemoveExtension(nativeRef: String, extension: String) {
    withNative(nativeRef, SceneViewRemoveExtensionOuter(extension))
}
