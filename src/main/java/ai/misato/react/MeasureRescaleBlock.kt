/*
 * Rescales a measure to an expected distance, narrowing it from Double to Float, and returns the
 * native Long or null.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal class MeasureRescaleBlock(
    private val expectedDistance: Double,
): (Long) -> Long? {
    override fun invoke(measureHandle: Long): Long? {
        return NativeApi.Measure.rescale(
            measureHandle,
            expectedDistance.toFloat(),
        )
    }
}
