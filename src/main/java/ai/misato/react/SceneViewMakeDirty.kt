/*
 * Marks the referenced scene view dirty through its native handle.
 */
package ai.misato.react

suspend fun sceneViewMakeDirty(nativeRef: String) {
    withNative(nativeRef, SceneViewMakeDirtyCallback)
}
