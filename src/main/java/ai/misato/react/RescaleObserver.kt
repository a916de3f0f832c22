/*
 * Forwards the can-rescale, can-undo and original-length callbacks to the module's event emitter.
 * Each callback uses its own event name and the handle that RescaleCreateFunction read from the
 * observer map.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.Rescale

internal class RescaleObserver(private val module: NativePolykitModule, private val canUndoHandle: String, private val canRescaleHandle: String, private val originalLengthHandle: String) :
  Rescale.Observer {
  override fun onCanRescaleChanged(canRescale: Boolean) {
    module.eventEmitter.next("Rescale:canRescale", canRescaleHandle, canRescale)
  }

  override fun onCanUndoChanged(canUndo: Boolean) {
    module.eventEmitter.next("Rescale:canUndo", canUndoHandle, canUndo)
  }

  override fun onOriginalLengthChanged(originalLength: Float) {
    module.eventEmitter.next("Rescale:originalLength", originalLengthHandle, originalLength)
  }
}
