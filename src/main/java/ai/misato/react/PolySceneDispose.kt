/*
 * Removes the string key from nativeRefs, then destroys the native scene by its resolved id.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

fun polySceneDispose(nativeRef: String) =
  withNative(nativeRef) { id ->
    nativeRefs.remove(nativeRef)
    NativeApi.PolyScene.destroy(id)
  }
