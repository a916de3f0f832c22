/*
 * Copies what the settings providers emit into the view model's state flow: kind 0 stores a colour
 * scheme option, and every other kind treats the value as toggle rows. Each write uses update with
 * copy, so the other fields of the state are kept.
 */
package app.flow2

import app.appearance.ColorSchemeOption
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Writes what the settings' providers emit into the screen's state: 0 the colour scheme, 1 the toggles, as rows (FlowMapper kind 0). */
class SettingsStateCollector(private val viewModel: SettingsViewModel, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel._state.update { it.copy(currentColorSchemeOption = value as ColorSchemeOption) }
            else -> viewModel._state.update { it.copy(toggleSettings = value as List<ToggleSettingEntry>) }
        }
    }
}
