package app.album

import ai.misato.navigation.NavigationContext
import ai.misato.session.SessionLaunchFrom
import ai.misato.user.UserContext
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.location.FilteredListViewModel
import app.location.LoadedItems
import app.misato.form.rememberUserContext
import app.navigation.currentNavigationContext
import app.session.sessionScreen
import app.ui.items.ToggleAction
import app.ui.tabs.OptionTabs

/** The albums tabs, in the order the selector shows them; the first is selected at the start. */
val tabs = AttributedAction.entries.toTypedArray()

/**
 * The albums tab: the user's albums or those shared with them, picked by a selector. The albums'
 * view model is kept per user context.
 */
@Composable
fun showAlbumTabs(
    navigationContext: NavigationContext = currentNavigationContext(),
    userContext: UserContext = rememberUserContext(),
) {
    val account by remember(userContext) { userContext.accountFlow() }.collectAsState(null)
    // The selected tab starts at MyAlbums and survives recomposition.
    var tabSelected by remember { mutableStateOf(AttributedAction.MyAlbums) }
    // The view model is keyed on userContext, so switching users builds a fresh one.
    val albums = remember(userContext) { AlbumsCollectionFactory(userContext, 1).invoke() as FilteredListViewModel }
    // Any change in the view model, account or selected tab reruns the filter.
    DisposableEffect(albums, account?.id, tabSelected) { AlbumFilterEffect(albums, account?.id, tabSelected)(this) }
    sessionScreen(SessionLaunchFrom.MyAlbums) {
        AlbumsContent(albums, navigationContext, tabSelected) { tabSelected = it }
    }
}

/** The selector over the selected tab's albums, or what to do while there are none. */
@Composable
fun AlbumsContent(
    albums: FilteredListViewModel,
    navigation: NavigationContext,
    tab: AttributedAction,
    onTabSelected: (AttributedAction) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        OptionTabs.optionTabRow(tabs, tab) { onTabSelected(it as AttributedAction) }
        val state = albums.getState()
        when {
            state !is LoadedItems -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
            // The first commit's empty albums content: the text, then a button that creates one.
            state.items.isEmpty() -> Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                EmptyAlbumsContent(navigation, 1).invoke(currentComposer, 0)
            }
            else -> LazyColumn(Modifier.fillMaxSize()) {
                items(state.items) { entry ->
                    // The album card: a tap opens the album's screen, its button the album's details.
                    AlbumListItem(entry.item.value as AlbumViewModel, false, entry.isSelected(), ToggleAction(entry, 6), navigation, currentComposer, 0)
                }
            }
        }
    }
}
