/*
 * Passes a unit to native measurement; the Double is truncated, then narrowed to Byte, so 2.9
 * becomes 2.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

fun measureSetUnit(nativeRef: String, unit: Double) {
  withNative(nativeRef) { id -> NativeApi.Measure.setUnit(id, unit.toInt().toByte()) }
}
