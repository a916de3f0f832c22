/*
 * Passes the string reference to withNative together with a PolyScene.unloadSkybox function
 * reference.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene

/**
 * See [PolyScene.unloadSkybox]
 */
internal fun polySceneUnloadSkybox(nativeRef: String) {
  withNative(nativeRef, PolySceneUnloadSkyboxRef(PolyScene))
}
