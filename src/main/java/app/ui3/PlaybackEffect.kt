/*
 * An effect that applies play to the player when it runs, then registers SwitchSupplier(2) for
 * disposal.
 */
package app.ui3

import ai.misato.design.VideoPlayer
import ai.misato.utilities.EffectScope

class PlaybackEffect(
  @JvmField val player: VideoPlayer,
  @JvmField val play: Boolean,
) : Function1<Any?, Any?> {

  override fun invoke(scope: Any?): Any? {
    scope as EffectScope
    player.setPlay(play)
    return scope.onDispose(SwitchSupplier(2))
  }
}
