/*
 * Runs as a suspend function object. It reads the albums picked in the list model and sends the
 * captures and scenes to those album ids through the user's client. It then marks the navigation
 * dismissible.
 */
package app.tasks

import ai.misato.navigation.NavigationContext
import ai.misato.schema.Capture
import ai.misato.schema.Scene
import ai.misato.user.UserContext
import app.firebase.FirebaseClient
import app.location.FilteredListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Puts [captures] and [scenes] into the albums picked in [albums] through the user's client, then
 * closes the add-to-album screen ([navigation]).
 */
class AlbumUpdateTask(
    val userContext: UserContext,
    val albums: FilteredListViewModel,
    val captures: ArrayList<*>,
    val scenes: ArrayList<*>,
    val navigation: NavigationContext,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The lists must already hold Capture and Scene objects. These casts are unchecked, so the
     * element types are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The selection is read once, at the start of invoke, so picks changed afterwards do not
        // affect this run.
        val albumIds = albums.getSelectedItems().map { it.id }
        // The client value must be a non-null FirebaseClient, or this cast throws before anything
        // is sent.
        val client = userContext.firebaseClient.value as FirebaseClient
        // With no album picked nothing is sent, but the screen is still marked dismissible below.
        if (albumIds.isNotEmpty()) {
            // An empty list is skipped, so the client is called only when there is something to
            // add.
            if (captures.isNotEmpty()) client.putAlbumCaptures(albumIds, captures as ArrayList<Capture>)
            if (scenes.isNotEmpty()) client.putAlbumScenes(albumIds, scenes as List<Scene>)
        }
        // This is reached only after both puts have returned, so an exception from either one
        // skips the dismissal.
        navigation.setDismissible(true)
    }
}
