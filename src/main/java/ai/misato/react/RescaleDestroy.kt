/*
 * Releases a native rescale object by handle through the given receiver.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class RescaleDestroy(
    private val receiver: NativeApi.Rescale
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        receiver.destroy(it)
    }
}
