/*
 * Declares the closed set of toggle ids as data objects, plus the marker type for settings
 * actions.
 */
package app.flow2

/** The settings toggles of the tools menu, shown to employees only. */
sealed interface ToggleId

data object EmployeeModeOption : ToggleId

data object ForceUpdateImmediateOption : ToggleId

data object ForceUpdateDelayOption : ToggleId

/** What the settings screen sends its view model. */
sealed interface SettingsAction
