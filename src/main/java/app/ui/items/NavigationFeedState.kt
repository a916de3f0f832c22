package app.ui.items

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.location.FilteredListViewModel
import app.schema.GuestState
import library.LibraryUiState

/**
 * The library list's filter, set again whenever the tab, the user, the current folder or its
 * lock changes (kind 0): inside a folder only its captures show;
 * My captures are the user's own captures, scenes and folders, Saved captures the captures of
 * other accounts, Shared with me the captures shared with the user. Albums have a tab of their own.
 */
class NavigationFeedState(
    val list: FilteredListViewModel,
    val guest: GuestState,
    val uiState: State<*>,
    val tab: AccountType,
    val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val state = uiState.value as LibraryUiState
        val folderId = state.currentFolderId
        list.setFilter { item ->
            val capture = (item as? CaptureItem)?.capture?.currentCapture()
            val inFolder = folderId == null || capture?.folder?.toMap()?.get("id") == folderId
            val inTab = when (tab) {
                AccountType.MyCaptures -> item !is AlbumItem && (capture == null || capture.account.id == guest.userId)
                AccountType.SavedCaptures -> capture != null && capture.account.id != guest.userId
                AccountType.SharedWithMe -> capture?.accountsShared?.containsKey(guest.userId) == true
            }
            inFolder && inTab
        }
        return scope.onDispose { }
    }
}
