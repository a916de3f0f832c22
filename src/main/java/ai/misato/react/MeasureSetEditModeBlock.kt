/*
 * Function object that passes the stored on flag to NativeApi.Measure.setEditMode for a handle.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class MeasureSetEditModeBlock(
    private val on: Boolean,
): (Long) -> Unit {
    override fun invoke(measureHandle: Long) {
        NativeApi.Measure.setEditMode(measureHandle, on)
    }
}
