/*
 * Calls Rescale.apply on the given pointer with the expected value narrowed from Double to Float,
 * and returns its Long? result.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.Rescale

/**
 * Function receiver for [Rescale.apply]
 */
internal class RescaleApplyFunction(private val expected: Double) : Function1<Long, Long?> {
  override fun invoke(rescalePointer: Long): Long? {
    return Rescale.apply(rescalePointer, expected.toFloat())
  }
}
