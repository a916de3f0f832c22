/*
 * Callers pick a mode by constant, and the host switches on its ordinal. Reordering the constants
 * therefore changes how each mode is drawn.
 */
package app.navigation

/**
 * How a new host is presented; the host draws each by ordinal: Sheet over a backdrop, FullScreen
 * sliding up, Overlay fading in. [value] is the name that React Native sends and reads.
 */
enum class NavigationMode(val value: String) {
  Sheet("sheet"),
  FullScreen("fullScreen"),
  Overlay("overlay");

  /** The same name, as React Native's screen props read it. */
  val path: String get() = value
}
