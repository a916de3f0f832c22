/*
 * Function object that passes a measure handle to NativeApi.Measure.removeAutoMeasurements.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class MeasureRemoveAutoCall(
    private val measure: NativeApi.Measure
): (Long) -> Unit {
    override fun invoke(measureHandle: Long) {
        measure.removeAutoMeasurements(measureHandle)
    }
}
