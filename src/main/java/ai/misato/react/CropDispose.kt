/*
 * Destroys the native crop that nativeRef refers to, using destroyNative with Crop::destroy.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal suspend fun cropDispose(nativeRef: String) {
  destroyNative(nativeRef, NativeApi.Crop::destroy)
}
