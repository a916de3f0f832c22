package app.ui.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list whose rows are drawn by [content] and hand their item to [onSelect] when tapped. */
object SelectableList {
    @Composable
    fun selectableList(items: Iterable<*>, onSelect: (Any?) -> Unit, content: @Composable (Any?) -> Unit) {
        LazyColumn {
            items(items.toList()) { item -> Box(Modifier.clickable { onSelect(item) }) { content(item) } }
        }
    }
}
