/*
 * Releases the referenced custom video by passing CustomVideo::destroy to destroyNative.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.CustomVideo

fun customVideoDispose(nativeRef: String) {
    destroyNative(nativeRef, CustomVideo::destroy)
}
