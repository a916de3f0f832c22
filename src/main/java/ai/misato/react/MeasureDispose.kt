/*
 * Tears down a measure by handing its pointer and MeasureDestroyCall to destroyNative.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

suspend fun measureDispose(measureNativePointer: String) {
    destroyNative(
        ref = measureNativePointer,
        block = MeasureDestroyCall(NativeApi.Measure),
    )
}
