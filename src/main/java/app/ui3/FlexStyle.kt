/*
 * A data class that wraps one Modifier, so two styles are equal when their modifiers are equal.
 */
package app.ui3

import androidx.compose.ui.Modifier

data class FlexStyle(
  val modifier: Modifier,
)
