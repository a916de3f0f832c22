/*
 * Installs the library list's filter from a disposable effect. The filter is built from the
 * signed-in profile, the library state and the chosen tab.
 */
package app.ui.items

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.bridge.BridgeLambda
import app.location.FilteredListViewModel
import app.schema.GuestState
import app.schema.Identifiable
import app.schema.PublicProfileInfo

/**
 * The library list's filter, set again whenever the tab, the user, the current folder or its
 * lock changes (kind 0): BridgeLambda kind 1 over the signed-in user's profile, the library's
 * state (its open folder) and the tab's ownership test.
 */
class NavigationFeedState(
    val list: FilteredListViewModel,
    val guest: GuestState,
    val uiState: State<*>,
    val tab: AccountType,
    val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Without a user id, the profile is null, and the filter receives that null.
        val profile = guest.userId?.let { PublicProfileInfo(it, null, null, null, null) }
        @Suppress("UNCHECKED_CAST")
        list.setFilter(BridgeLambda(profile, uiState, tab, 1) as (Identifiable) -> Boolean)
        // Disposal does nothing, so the last filter stays on the list after the effect leaves.
        return scope.onDispose { }
    }
}
