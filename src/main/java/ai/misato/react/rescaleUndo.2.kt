package ai.misato.react

import ai.misato.polykit.NativeApi

/**
 * Runs a single rescale undo on the object referenced by nativeRef.
 */
suspend fun rescaleUndo(nativeRef: String) {
    withNative(
        nativeRef,
        RescaleUndo(
            NativeApi.Rescale
        )
    )
}
