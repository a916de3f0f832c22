/*
 * Sets the crop shape, truncating the JS number to Int and then to Byte, so 3.8 gives 3.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal suspend fun cropSetShape(nativeRef: String, shape: Double) {
  withNative(nativeRef) { NativeApi.Crop.setShape(it, shape.toInt().toByte()) }
}
