package ai.misato.react

import ai.misato.polykit.NativeApi

/**
 * Resets the rotate object referenced by nativeRef.
 */
suspend fun rotateReset(nativeRef: String) {
    withNative(
        nativeRef,
        RotateReset(
            NativeApi.Rotate
        )
    )
}
