package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * Navigation bar body: one item per tab, with item colors resolved from the scheme and defaults.
 */
class NavigationBarContent(
    val items: List<TabItem>,
    val selectedIndex: Int,
    val onItemSelected: (TabItem) -> Unit,
    val iconContent: @Composable (TabItem) -> Unit,
    val labelVisibility: Int,
) {
    @Composable
    fun invoke(rowScope: RowScope) {
        // The slots are positional per index, so reordering items shifts cached click handlers
        // between positions.
        items.forEachIndexed { index, tab ->
            val selected = index == selectedIndex
            val colorScheme = MaterialTheme.colorScheme
            // A transparent indicator means the selected pill is not drawn in a visible color; any
            // color left unspecified falls back to the matching scheme default.
            val itemColors = NavigationBarItemDefaults.colors(
                selectedIconColor = colorScheme.primary,
                selectedTextColor = colorScheme.primary,
                indicatorColor = Color.Transparent,
                unselectedIconColor = colorScheme.onSurfaceVariant,
                unselectedTextColor = colorScheme.onSurfaceVariant,
            )
            rowScope.NavigationBarItem(
                selected = selected,
                onClick = { onItemSelected(tab) },
                icon = { iconContent(tab) },
                label = { Text(stringResource(tab.key.label)) },
                // labelVisibility 0 labels every tab; otherwise only the selected one.
                alwaysShowLabel = labelVisibility == 0,
                colors = itemColors,
            )
        }
    }
}
