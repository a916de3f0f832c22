package app.ui3

import ui.ComposeModifier

/**
 * Wraps a modifier so it can be compared by value.
 */
data class FlexStyle(
  val modifier: ComposeModifier,
)
