/*
 * Passes the string reference to withNative with a PresetVideo.play function reference.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PresetVideo

/**
 * See [PresetVideo.play]
 */
internal fun presetVideoPlay(nativeRef: String) {
  withNative(nativeRef, PresetVideoPlayRef(PresetVideo))
}
