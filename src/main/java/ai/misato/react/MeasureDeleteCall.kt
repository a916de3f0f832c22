/*
 * Function object that passes a measure handle to NativeApi.Measure.delete, used by
 * measureDeleteSelection.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class MeasureDeleteCall(
    private val measure: NativeApi.Measure
): (Long) -> Unit {
    override fun invoke(measureHandle: Long) {
        measure.delete(measureHandle)
    }
}
