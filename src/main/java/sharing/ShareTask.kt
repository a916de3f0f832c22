/*
 * Runs as a suspend function object inside a coroutine scope. It diffs the selection against the
 * album's current items by id, writes only the new captures and scenes, and then dismisses the
 * selection screen.
 */
package sharing

import ai.misato.schema.Capture
import ai.misato.schema.Scene
import app.album.AlbumViewModel
import app.firebase.FirebaseClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import selection.SelectionViewModel

/**
 * Puts the [selected] captures and scenes that the album [selection] does not hold yet (it holds
 * [captures] and [scenes]) into that album through the user's client, then closes the selection
 * ([viewModel]).
 */
class ShareTask(
    val captures: List<Capture>,
    val scenes: List<Scene>,
    val selected: List<Any>,
    val viewModel: SelectionViewModel,
    val selection: AlbumViewModel,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The client's current value must be a FirebaseClient, or the cast throws before anything
        // is written.
        val client = viewModel.user.firebaseClient.value as FirebaseClient
        val albumIds = listOf(selection.albumId)
        // Items are matched by id, so an item already in the album is skipped even when it is a
        // different object. For example, selected captures a and b, with captures holding b,
        // writes only a. Selected items that are neither Capture nor Scene are dropped.
        val newCaptures = selected.filterIsInstance<Capture>().filter { c -> captures.none { it.id == c.id } }
        val newScenes = selected.filterIsInstance<Scene>().filter { s -> scenes.none { it.id == s.id } }
        // Empty lists make no call. Captures are written before scenes, and a throwing write skips
        // everything after it, including dismiss.
        if (newCaptures.isNotEmpty()) client.putAlbumCaptures(albumIds, ArrayList(newCaptures))
        if (newScenes.isNotEmpty()) client.putAlbumScenes(albumIds, newScenes)
        // dismiss(true) runs only after both writes have returned.
        viewModel.dismiss(true)
    }
}
