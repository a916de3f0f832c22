package app.ui.tabs

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A row of tabs, one an option, with the selected one marked. */
object OptionTabs {
    @Composable
    fun optionTabRow(options: Array<*>, selected: Any?, onSelect: (Any?) -> Unit) {
        TabRow(selectedTabIndex = options.indexOf(selected).coerceAtLeast(0)) {
            options.forEach { option ->
                Tab(option == selected, { onSelect(option) }, text = { Text(option.toString()) })
            }
        }
    }
}
