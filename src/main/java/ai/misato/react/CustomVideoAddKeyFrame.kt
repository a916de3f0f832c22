/*
 * Adds a key frame to the native custom video that nativeRef refers to, using withNative.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

internal suspend fun customVideoAddKeyFrame(nativeRef: String) {
  withNative(nativeRef, NativeApi.CustomVideo::addKeyFrame)
}
