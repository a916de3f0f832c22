/*
 * Acts as a no-argument click handler. For kind 23 it presents the units editor as a sheet over
 * navigation; every other kind does nothing, and it always returns Unit.
 */
package app.misato.overlay

import ai.misato.navigation.NavigationContext
import app.navigation.NavigationMode
import app.schema.LinearDisplayUnits
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Opens a value's editor over [navigation], picked by [kind]. 23: the display units' editor (the
 * settings' units row, AppHelpers.drawRulerButton) as a sheet: [value] is the units' flow. No other
 * kind is built.
 */
class OpenValueAction(val kind: Int, val navigation: NavigationContext?, val value: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // navigation is cast without a null check, so kind 23 needs a non-null
            // NavigationContext or the cast throws.
            23 -> (navigation as NavigationContext).present(NavigationMode.Sheet, true, null) {
                DisplayUnitsContent(value as MutableStateFlow<LinearDisplayUnits>)
            }
        }
        return Unit
    }
}
