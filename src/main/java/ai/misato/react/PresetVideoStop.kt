/*
 * Passes the string reference to withNative with a PresetVideo.stop function reference.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PresetVideo

/**
 * See [PresetVideo.stop]
 */
internal fun presetVideoStop(nativeRef: String) {
  withNative(nativeRef, PresetVideoStopRef(PresetVideo))
}
