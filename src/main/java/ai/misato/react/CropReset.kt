/*
 * Resets the native crop that nativeRef refers to, using withNative with Crop::reset.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal suspend fun cropReset(nativeRef: String) {
  withNative(nativeRef, NativeApi.Crop::reset)
}
