/*
 * Passes the string reference to withNative together with a PolyScene.unloadAsset function
 * reference.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene

/**
 * See [PolyScene.unloadAsset]
 */
internal fun polySceneUnloadAsset(nativeRef: String) {
  withNative(nativeRef, PolySceneUnloadAssetRef(PolyScene))
}
