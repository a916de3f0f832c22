/*
 * Wraps PresetVideo.play as a Function1<Long, Unit> for withNative. The "(J)V" descriptor means
 * one long parameter and no result.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package ai.misato.react

import ai.misato.polykit.NativeApi.PresetVideo
import kotlin.jvm.internal.FunctionReference

/**
 * Function reference for [PresetVideo.play]
 */
internal class PresetVideoPlayRef(receiver: Any) : FunctionReference(
  1,
  receiver,
  PresetVideo::class.java,
  "play",
  "play(J)V",
  0
), Function1<Long, Unit> {
  override fun invoke(p1: Long) {
    (receiver as PresetVideo).play(p1)
  }
}
