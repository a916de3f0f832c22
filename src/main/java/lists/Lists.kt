/*
 * Draws a filtered item list for callers that pass their own Composer. itemList wraps
 * ItemListContent in a composable lambda and hands it to composer.draw. ItemListContent lays the
 * state out in a LazyColumn that takes the rest of the column's height and runs the callers'
 * lambdas as rows.
 */
package lists

import app.capture.actions.draw
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.location.ItemList
import app.location.LoadedItems

/** The app's item lists, for callers that pass their Composer. */
object Lists {
    /**
     * A filtered list ([app.location.FilteredListViewModel]'s state) over the rest of [scope]'s height:
     * [header] on top, then a spinner while the list loads, [emptyContent] once it has loaded empty,
     * or [itemContent] for each loaded entry; [footer] last. [spacing] and [padding] (dp) are the
     * gaps between the rows and around the list. The trailing ints are Compose's changed flags and
     * default mask of the callers' form.
     */
    @JvmStatic
    fun itemList(
        scope: ColumnScope,
        state: ItemList,
        spacing: Int,
        padding: Int,
        emptyContent: ComposableLambda?,
        header: ComposableLambda?,
        itemContent: ComposableLambda?,
        footer: ComposableLambda?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Only the list's inputs are captured; the changed and defaults ints are not passed on.
        val content: @Composable () -> Unit = {
            ItemListContent(scope, state, spacing, padding, emptyContent, header, itemContent, footer)
        }
        composer.draw(content)
    }
}

@Composable
private fun ItemListContent(
    scope: ColumnScope,
    state: ItemList,
    spacing: Int,
    padding: Int,
    emptyContent: ComposableLambda?,
    header: ComposableLambda?,
    itemContent: ComposableLambda?,
    footer: ComposableLambda?,
) {
    // The pieces are the callers' composable lambdas: each is run with this composition's
    // Composer, forced (changed 1), as its caller would.
    LazyColumn(
        with(scope) { Modifier.fillMaxWidth().weight(1f) },
        contentPadding = PaddingValues(padding.dp),
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
    ) {
        // Header and footer are optional rows around the body, and a null piece adds no row.
        if (header != null) item { header.invoke(currentComposer, 1) }
        when {
            // Any state that isn't LoadedItems counts as loading, so a single centred spinner row
            // stands in for the body.
            state !is LoadedItems -> item {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            // When the list has loaded empty, the empty content is shown if given. Otherwise the
            // body adds nothing, and only the header and footer remain.
            state.items.isEmpty() -> if (emptyContent != null) item { emptyContent.invoke(currentComposer, 1) }
            // Adds one lazy row per loaded entry, and each row's lambda gets the LazyItemScope as
            // receiver plus the entry. A null itemContent adds no rows even when entries exist.
            itemContent != null -> items(state.items) { entry -> itemContent.invoke(this, entry, currentComposer, 1) }
        }
        // Unlike the header, the footer lambda gets the LazyItemScope as its receiver.
        if (footer != null) item { footer.invoke(this, currentComposer, 1) }
    }
}
