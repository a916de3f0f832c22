/*
 * Returns a deferred loader that loads skyboxPath with the given type into whichever handle it is
 * later called with.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

fun polySceneLoadSkyboxAction(skyboxPath: String, type: Byte): (Long) -> Unit =
  { nativeRef -> NativeApi.PolyScene.loadSkybox(nativeRef, skyboxPath, type) }
