/*
 * Passes the string reference to destroyNative with a PresetVideo.destroy function reference.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.PresetVideo

/**
 * See [PresetVideo.destroy]
 */
internal fun presetVideoDispose(nativeRef: String) {
  destroyNative(nativeRef, PresetVideoDisposeRef(PresetVideo))
}
