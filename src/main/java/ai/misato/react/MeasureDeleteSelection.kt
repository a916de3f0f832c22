/*
 * Resolves the measure pointer string via withNative and runs MeasureDeleteCall on its handle.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

suspend fun measureDeleteSelection(measureNativePointer: String) {
    withNative(
        ref = measureNativePointer,
        block = MeasureDeleteCall(NativeApi.Measure),
    )
}
