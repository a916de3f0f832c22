/*
 * Releases a native rotate object by handle through the given receiver.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class RotateDestroy(private val receiver: NativeApi.Rotate) : (Long) -> Unit {
    override fun invoke(it: Long) {
        receiver.destroy(it)
    }
}
