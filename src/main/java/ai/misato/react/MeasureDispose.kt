package ai.misato.react

import ai.misato.polykit.NativeApi

/**
 * Uses destroyNative rather than withNative to release the pointer.
 */
suspend fun measureDispose(measureNativePointer: String) {
    destroyNative(
        nativePointer = measureNativePointer,
        block = MeasureDestroyCall(NativeApi.Measure),
    )
}
