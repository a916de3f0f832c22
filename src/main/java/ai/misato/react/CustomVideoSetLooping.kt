/*
 * Sets looping on or off for the referenced custom video through withNative.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.CustomVideo

fun customVideoSetLooping(nativeRef: String, looping: Boolean) {
    withNative(nativeRef) { nativeId: Long ->
        CustomVideo.setLooping(nativeId, looping)
    }
}
