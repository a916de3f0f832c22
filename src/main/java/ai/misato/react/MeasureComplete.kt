/*
 * Runs Measure::complete on the referenced native object through withNative.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.Measure

fun measureComplete(nativeRef: String) {
    withNative(nativeRef, Measure::complete)
}
