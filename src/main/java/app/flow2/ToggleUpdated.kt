/*
 * Action reporting a toggle's new enabled value, which handleAction forwards to updateSettings.
 */
package app.flow2

data class ToggleUpdated(val id: ToggleId, val enabled: Boolean) : SettingsAction
