package ai.misato.react

/**
 * Applies a new unit to the rescale object referenced by nativeRef.
 */
suspend fun rescaleSetUnit(nativeRef: String, unit: Double) {
    withNative(
        nativeRef,
        RescaleSetUnit(unit)
    )
}
