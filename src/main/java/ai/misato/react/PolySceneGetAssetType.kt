/*
 * Returns the scene's native asset type as a Double; a negative code becomes null, so -1 gives
 * null and 2 gives 2.0.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

fun polySceneGetAssetType(nativeRef: String): Double? =
  mapNative(nativeRef) { nativeRef ->
    val type = NativeApi.PolyScene.getAssetType(nativeRef)
    if (type < 0) null else type.toDouble()
  }
