/*
 * Decides per album whether it belongs in the tab chosen by filter, by comparing the album state's
 * account id with the profile's id.
 */
package app.navigation

import app.album.AlbumViewModel
import app.album.AttributedAction
import app.schema.Identifiable
import app.schema.PublicProfileInfo

/**
 * The albums tab's filter (kind 10, applied by BridgeLambda kind 12): an album shows in My albums
 * when [profile] owns it, in Shared with me when another account does; with no profile yet,
 * ownership is unknown and nothing shows.
 */
class FilterLambda(val kind: Int, val profile: PublicProfileInfo?, val filter: AttributedAction) : (Identifiable) -> Boolean {
    override fun invoke(item: Identifiable): Boolean {
        // Every item is cast to AlbumViewModel, and a null profile returns false at once.
        // Otherwise the album is kept when ownership matches the filter: owned with MyAlbums is
        // kept, and not owned with any other filter is kept too.
        val owned = profile?.let { (item as AlbumViewModel).getState().account.id == it.id } ?: return false
        return owned == (filter == AttributedAction.MyAlbums)
    }
}
