package app.ui.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.capture.actions.draw
import app.location.ItemList
import app.location.LoadedItems

/** The kit's item lists, for callers that pass their Composer. */
object ItemLists {
    /**
     * A list view model's items in the column's free height, each drawn by [row], between [header]
     * and [footer]; nothing while they load.
     */
    @JvmStatic
    fun itemList(
        scope: ColumnScope, state: ItemList, p2: Int, p3: Int, header: ComposableLambda?, p5: Any?,
        row: ComposableLambda, footer: ComposableLambda?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.draw {
        val entries = (state as? LoadedItems)?.items ?: return@draw
        LazyColumn(with(scope) { Modifier.weight(1f) }) {
            if (header != null) item { header(currentComposer, 0) }
            items(entries, key = { it.item.value.id }) { row(it, currentComposer, 0) }
            if (footer != null) item { footer(currentComposer, 0) }
        }
    }
}
