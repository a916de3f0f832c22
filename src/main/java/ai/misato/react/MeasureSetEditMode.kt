/*
 * Switches edit mode on or off for the measure resolved through withNative.
 */
package ai.misato.react

suspend fun measureSetEditMode(
    measureNativePointer: String,
    on: Boolean,
) {
    withNative(
        ref = measureNativePointer,
        block = MeasureSetEditModeBlock(on),
    )
}
