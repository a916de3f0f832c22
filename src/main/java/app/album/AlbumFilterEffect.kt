package app.album

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.location.FilteredListViewModel

/**
 * Shows in [albums] the albums of the selected [tab]: those the account [accountId] owns, or the others.
 * The filter is cleared when the effect leaves; with no account yet, ownership is unknown and nothing
 * shows.
 */
class AlbumFilterEffect(
    private val albums: FilteredListViewModel,
    private val accountId: String?,
    private val tab: AttributedAction,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        albums.setFilter { item ->
            val owned = accountId?.let { (item as AlbumViewModel).getState().account.id == it }
            owned != null && owned == (tab == AttributedAction.MyAlbums)
        }
        return with(scope) { onDispose { albums.setFilter(null) } }
    }
}
