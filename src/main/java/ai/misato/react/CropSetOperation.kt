/*
 * Sets the crop operation, truncating the JS number to Int and then to Byte, so 2.9 gives 2.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal suspend fun cropSetOperation(nativeRef: String, operation: Double) {
  withNative(nativeRef) { NativeApi.Crop.setOperation(it, operation.toInt().toByte()) }
}
