/*
 * Asks the native crop whether a crop is pending, and answers false when mapNative yields null.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal suspend fun cropHasPendingCrop(nativeRef: String): Boolean =
  mapNative(nativeRef, NativeApi.Crop::hasPendingCrop) ?: false
