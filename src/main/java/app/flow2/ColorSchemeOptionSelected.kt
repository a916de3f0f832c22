/*
 * Action carrying a chosen color scheme, which handleAction passes to setColorScheme.
 */
package app.flow2

import app.appearance.ColorSchemeOption

data class ColorSchemeOptionSelected(val option: ColorSchemeOption) : SettingsAction
