/*
 * rescaleUndo resolves a reference through withNative and calls undo on the native rescale handle
 * it receives.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class RescaleUndo(
    private val receiver: NativeApi.Rescale
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        receiver.undo(it)
    }
}

suspend fun rescaleUndo(nativeRef: String) {
    withNative(
        nativeRef,
        RescaleUndo(
            NativeApi.Rescale
        )
    )
}
