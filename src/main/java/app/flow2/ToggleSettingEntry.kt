package app.flow2

/** One row of the tools menu's toggles as drawn: its id, its label, whether it is on, whether it can be tapped. */
data class ToggleSettingEntry(
  val id: ToggleId,
  val label: String,
  val selected: Boolean,
  val enabled: Boolean,
)
