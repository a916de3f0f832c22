package ai.misato.react

import ai.misato.polykit.NativeApi

/**
 * Callable that undoes the last rescale step on the given native handle.
 */
class RescaleUndo(
    private val receiver: NativeApi.Rescale
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        receiver.undo(it)
    }
}
