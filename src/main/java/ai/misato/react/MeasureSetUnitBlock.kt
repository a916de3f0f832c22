/*
 * Sets the unit with the same Int-then-byte conversion as MeasureCreateBlock, so 3.0 becomes 3.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class MeasureSetUnitBlock(
    private val unit: Double,
): (Long) -> Unit {
    override fun invoke(measureHandle: Long) {
        NativeApi.Measure.setUnit(measureHandle, unit.toInt().toByte())
    }
}
