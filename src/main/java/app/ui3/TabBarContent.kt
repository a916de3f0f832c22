/*
 * Hosts the tab bar: a full-width Material 3 navigation bar whose container colour comes from the
 * theme, and whose items NavigationBarContent builds from the tab list, selected index, callbacks
 * and style that this holder captured when it was made.
 */
package app.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.color
import androidx.compose.ui.unit.dp

/**
 * Composable body for the tab bar: fills the full width with a surface tinted by the theme's
 * content color and hosts the navigation bar content built from the captured tab state.
 */
class TabBarContent(
    val tabs: List<TabItem>,
    val selectedIndex: Int,
    val onTabSelected: (TabItem) -> Unit,
    val onTabClick: @Composable (TabItem) -> Unit,
    val tabStyle: Int,
) {
    /**
     * ColorSchemeLocal is read here, so the bar recomposes with a new container colour when the
     * theme changes, and zero tonal elevation adds no elevation overlay on top of that colour.
     */
    @Composable
    operator fun invoke() {
        // Fraction 1.0f makes the surface take the whole available width.
        NavigationBar(
            modifier = Modifier.fillMaxWidth(),
            containerColor = color(ColorSchemeLocal.local.current.contentColor),
            tonalElevation = 0.dp,
        ) {
            // The bar's row scope is passed as this, so the items lay out inside the bar's row.
            NavigationBarContent(tabs, selectedIndex, onTabSelected, onTabClick, tabStyle).invoke(this)
        }
    }
}
