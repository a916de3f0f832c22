/*
 * rotateReset resolves a reference through withNative and calls reset on the native rotate handle.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class RotateReset(
    private val receiver: NativeApi.Rotate
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        receiver.reset(it)
    }
}

suspend fun rotateReset(nativeRef: String) {
    withNative(
        nativeRef,
        RotateReset(
            NativeApi.Rotate
        )
    )
}
