/*
 * Resolves the reference and destroys its native rotate object through destroyNative.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

suspend fun rotateDispose(nativeRef: String) {
    destroyNative(
        nativeRef,
        RotateDestroy(
            NativeApi.Rotate
        )
    )
}
