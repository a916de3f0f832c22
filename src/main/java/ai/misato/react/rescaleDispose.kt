/*
 * Resolves the reference and destroys its native rescale object through destroyNative.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

suspend fun rescaleDispose(nativeRef: String) {
    destroyNative(
        nativeRef,
        RescaleDestroy(
            NativeApi.Rescale
        )
    )
}
