/*
 * Asks native code whether the scene has a skybox, and returns false when mapNative yields null.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

fun polySceneHasSkybox(nativeRef: String): Boolean =
  mapNative(nativeRef, NativeApi.PolyScene::hasSkybox) ?: false
