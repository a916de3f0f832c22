/*
 * Wraps PolyScene.unloadSkybox as a Function1<Long, Unit> for withNative. The descriptor "(J)V"
 * names one long parameter and a void return, which invoke mirrors.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package ai.misato.react

import ai.misato.polykit.NativeApi.PolyScene
import kotlin.jvm.internal.FunctionReference

/**
 * Function reference for [PolyScene.unloadSkybox]
 */
internal class PolySceneUnloadSkyboxRef(receiver: Any) : FunctionReference(
  1,
  receiver,
  PolyScene::class.java,
  "unloadSkybox",
  "unloadSkybox(J)V",
  0
), Function1<Long, Unit> {
  override fun invoke(p1: Long) {
    (receiver as PolyScene).unloadSkybox(p1)
  }
}
