/*
 * Runs Measure::addAutoMeasurements through mapNative and returns the result as a Boolean.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi.Measure

/**
 * A null result becomes false, and a non-Boolean result throws ClassCastException.
 */
fun measureAddAutoMeasurements(nativeRef: String): Boolean =
    mapNative(nativeRef, Measure::addAutoMeasurements) as Boolean? ?: false
