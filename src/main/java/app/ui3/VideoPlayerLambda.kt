/*
 * With flag 0 this is an effect that registers ActionLambda(player, 19) for disposal. Any other
 * flag takes a Context and returns the stored player.
 */
package app.ui3

import ai.misato.design.VideoPlayer
import ai.misato.utilities.EffectScope
import android.content.Context
import app.ui.items.ActionLambda

class VideoPlayerLambda(
  @JvmField val player: VideoPlayer,
  @JvmField val flag: Int,
) : Function1<Any?, Any?> {

  override fun invoke(scope: Any?): Any? = when (flag) {
    0 -> {
      scope as EffectScope
      scope.onDispose(ActionLambda(player, 19))
    }
    else -> {
      scope as Context
      player
    }
  }
}
