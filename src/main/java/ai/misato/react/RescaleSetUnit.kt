/*
 * rescaleSetUnit resolves a reference through withNative and sets the unit on that native rescale
 * handle.
 */
package ai.misato.react

import ai.misato.polykit.NativeApi

class RescaleSetUnit(
    private val unit: Double
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // toInt truncates, so 2.7 sends 2, before narrowing to a byte.
        NativeApi.Rescale.setUnit(it, unit.toInt().toByte())
    }
}

suspend fun rescaleSetUnit(nativeRef: String, unit: Double) {
    withNative(
        nativeRef,
        RescaleSetUnit(unit)
    )
}
