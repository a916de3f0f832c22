/*
 * Snapshot exposed by SettingsViewModel.state, holding the chosen color scheme and the current
 * toggle entries.
 */
package app.flow2

import app.appearance.ColorSchemeOption

data class UserSettingsState(
  val currentColorSchemeOption: ColorSchemeOption,
  val toggleSettings: List<ToggleSettingEntry>
)
