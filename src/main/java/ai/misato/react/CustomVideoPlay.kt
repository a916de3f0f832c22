/*
 * Starts playback of the referenced custom video by passing CustomVideo::play to withNative.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.CustomVideo

fun customVideoPlay(nativeRef: String) {
    withNative(nativeRef, CustomVideo::play)
}
