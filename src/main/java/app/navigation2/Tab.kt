/*
 * Lists the workspace's tabs. Each tab pairs a string resource for its label with a drawable
 * resource for its icon, and the workspace resolves both when it draws the bar.
 */
package app.navigation2

import ai.misato.R

/** The workspace's tabs, with the label and icon that the tab bar shows for each. */
enum class Tab(val label: Int, val icon: Int) {
  Library(R.string.Library, R.drawable.icon_folder),
  Albums(R.string.Albums, R.drawable.icon_add_to_album),
  Explore(R.string.Explore, R.drawable.icon_world),
  Org(R.string.Teams, R.drawable.icon_people),
  Menu(R.string.Menu, R.drawable.icon_circle_dots),
}
