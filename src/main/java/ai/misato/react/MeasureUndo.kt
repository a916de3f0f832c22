/*
 * Runs the native measurement undo on the id that withNative resolves from nativeRef.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

fun measureUndo(nativeRef: String) {
  withNative(nativeRef, NativeApi.Measure::undo)
}
