/*
 * Function object that passes a measure handle to NativeApi.Measure.destroy.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class MeasureDestroyCall(
    private val measure: NativeApi.Measure
): (Long)-> Unit {
    override fun invoke(measureHandle: Long) {
        measure.destroy(measureHandle)
    }
}
