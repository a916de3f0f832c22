package ai.misato.react

import ai.misato.polykit.NativeApi

/**
 * Callable that resets the pending rotation on the given native handle.
 */
class RotateReset(
    private val receiver: NativeApi.Rotate
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        receiver.reset(it)
    }
}
