/*
 * Draws the Albums tab of the album screen. invoke receives the Composer and the change flags as
 * untyped arguments. It draws the tab chips, then reads [list]'s state once and chooses between
 * the empty prompt and a list of cards. The chip row is always drawn, so the user can switch tabs
 * even with no albums.
 */
package app.ui.items

import ai.misato.navigation.NavigationContext
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.album.AlbumsScreen
import app.album.EmptyAlbumsContent
import app.capture.actions.draw
import app.compose.util.ComposeHelpers
import app.location.FilteredListViewModel
import app.location.LoadedItems
import app.ui.list.ItemLists
import app.ui2.ComposeLambda

/**
 * A tab's content under its selector; kind 3 (the one its caller, AlbumsScreen.showAlbumTabs, builds)
 * is the Albums tab's: the chips of AlbumsScreen.tabs ([selected], a tap hands its tab to [onSelect])
 * over [list]'s albums as cards (ComposeLambda kind 16), or, with none, the empty tab's prompt.
 */
class SelectorContentLambda(
    @JvmField val list: FilteredListViewModel,
    @JvmField val navigation: NavigationContext,
    @JvmField val selected: Any?,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second argument, the change flags, isn't read. [kind] isn't read either, so every
        // instance draws this content.
        val composer = p1 as Composer
        composer.draw {
            Column(Modifier.fillMaxSize()) {
                ComposeHelpers.FilterBar(AlbumsScreen.tabs, selected, onSelect, currentComposer, 0)
                // The state is read during composition, so a list update redraws the body.
                val state = list.getState()
                // The prompt shows only for a loaded, empty list. While loading, or in any other
                // state, the state is handed to itemList.
                if (state is LoadedItems && state.items.isEmpty()) {
                    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                        EmptyAlbumsContent(navigation, 1).invoke(currentComposer, 0)
                    }
                } else {
                    // The fixed key ties this remembered lambda to this call site across
                    // recompositions. Each card is drawn by ComposeLambda kind 16 over [list].
                    val card = composableLambda(currentComposer, 1211954004, true, ComposeLambda(list, 16))
                    ItemLists.itemList(this, state, 0, 0, null, null, card, null, currentComposer, 0, 0)
                }
            }
        }
        return Unit
    }
}
