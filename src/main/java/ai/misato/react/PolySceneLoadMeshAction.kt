/*
 * Returns a deferred loader that loads meshPath into the handle it receives, with mode narrowed to
 * Byte, and passes back the native Long result.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

fun polySceneLoadMeshAction(meshPath: String, mode: Double): (Long) -> Long =
  { nativeRef -> NativeApi.PolyScene.loadMesh(nativeRef, meshPath, mode.toInt().toByte()) }
