/*
 * Builds the album screen from two pieces. AlbumItems turns an album's capture and scene editors
 * into one combined list flow, wrapped in a FilteredListViewModel. AlbumContent lays out the
 * header and then that list. Each editor list is unwrapped to its items' current values before
 * EditorListCombiner merges the two, so the screen shows models, not editors.
 */
package app.album

import actions.ItemGrid
import ai.misato.navigation.NavigationContext
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.capture.actions.draw
import app.location.FilteredListViewModel
import app.schema.Identifiable
import app.ui.header.Headers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * The album screen's items (AppUtils.AlbumScreen's state): [album]'s captures as the library's
 * CaptureItems, then its scenes as Scenes (EditorListCombiner kind 1), in a list model of their own.
 */
class AlbumItems(@JvmField val album: AlbumViewModel) : () -> FilteredListViewModel {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): FilteredListViewModel {
        // Both are StateFlows: combine below collects their later changes, and onStart reads their
        // current value.
        val captures = album.captureEditors.items
        val scenes = album.modelEditors.items
        val items = EditorListCombiner(1)
        // The first list comes at once, as from its other callers' StateFlows: a list made during
        // composition misses what another thread writes before that composition applies.
        val source = combine(captures, scenes) { c, s -> items(c.map { it.item.value }, s.map { it.item.value }) }
            .onStart { emit(items(captures.value.map { it.item.value }, scenes.value.map { it.item.value })) }
        // The cast is unchecked: whatever EditorListCombiner returns is treated as a list of
        // Identifiable, with no check on the elements.
        return FilteredListViewModel(source as Flow<List<Identifiable>>, null)
    }
}

/**
 * The album screen's column (AppUtils.AlbumScreen's content): its header (AlbumHeaderContent), then
 * [items] as the library's cards (its ItemGrid): a tap on a capture opens it.
 */
class AlbumContent(
    @JvmField val items: FilteredListViewModel,
    @JvmField val album: AlbumViewModel,
    @JvmField val navigation: NavigationContext,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 and p2 arrive untyped through Function3, so these casts fail if a caller passes
        // anything other than a ColumnScope and a Composer.
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        // The header's content is wrapped by composableLambda under a fixed key so that Compose
        // can track it across recompositions; the header's other slots are left null.
        Headers.header(
            null, null, null, null, null, 0,
            composableLambda(composer, -2050078212, true, AlbumHeaderContent(album, navigation)), composer, 1572864, 63,
        )
        composer.draw {
            // weight(1f) works only inside the ColumnScope, hence with(scope). It gives the list
            // the height left under the header, and verticalScroll lets the list scroll within
            // that height.
            Column(with(scope) { Modifier.fillMaxWidth().weight(1f) }.verticalScroll(rememberScrollState())) { ItemGrid(items) {} }
        }
        return Unit
    }
}
