/*
 * Truncates the mode to Int and then to a byte before setMode, so 1.7 becomes 1.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class MeasureSetModeBlock(
    private val mode: Double,
): (Long) -> Unit {
    override fun invoke(measureHandle: Long) {
        NativeApi.Measure.setMode(measureHandle, mode.toInt().toByte())
    }
}
