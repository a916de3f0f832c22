/*
 * Removes a key frame from the referenced custom video by passing CustomVideo::popKeyFrame to
 * withNative.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.CustomVideo

fun customVideoPopKeyFrame(nativeRef: String) {
    withNative(nativeRef, CustomVideo::popKeyFrame)
}
