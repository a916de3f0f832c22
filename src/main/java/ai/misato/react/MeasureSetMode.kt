/*
 * Sets the measure mode by running MeasureSetModeBlock through withNative.
 */
package ai.misato.react

suspend fun measureSetMode(
    measureNativePointer: String,
    mode: Double,
) {
    withNative(
        ref = measureNativePointer,
        block = MeasureSetModeBlock(mode),
    )
}
