/*
 * Relays a native preset video's ready, playing and progress changes to the module's event
 * emitter. Each event carries a fixed event name plus the handle that PresetVideoCreateFunction
 * read from the observer map, which lets listeners tell instances apart.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PresetVideo

internal class PresetVideoObserver(private val module: NativePolykitModule, private val isReadyHandle: String, private val isPlayingHandle: String, private val progressHandle: String) :
  PresetVideo.Observer {

  override fun onPlayingChanged(playing: Boolean) {
    module.eventEmitter.next("PresetVideo:isPlaying", isPlayingHandle, playing)
  }

  override fun onProgressChanged(progress: Float) {
    module.eventEmitter.next("PresetVideo:progress", progressHandle, progress)
  }

  override fun onReadyChanged(ready: Boolean) {
    module.eventEmitter.next("PresetVideo:isReady", isReadyHandle, ready)
  }
}
