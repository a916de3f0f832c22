/*
 * Stops the referenced custom video by passing CustomVideo::stop to withNative.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.CustomVideo

fun customVideoStop(nativeRef: String) {
    withNative(nativeRef, CustomVideo::stop)
}
