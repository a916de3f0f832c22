/*
 * Performs the deletion behind the library's trash button as a suspend function, with one backend
 * call per item kind.
 */
package app.ui.items

import androidx.compose.runtime.State
import app.location.FilteredListViewModel
import client.FlowSink
import app.upload.UploadMode

/**
 * The library's delete action on the selected items (the selection toolbar's trash button, through
 * PolicyAction with its [mode]): the selected captures and albums are deleted through the user's
 * backend ([state] holds it, null while signed out), then the list's selection is cleared.
 * Folders are deleted by the folder service with their contents, not here.
 */
suspend fun ItemsActionJob(
    mode: UploadMode,
    captures: List<CaptureItem>,
    folders: List<FolderItem>,
    albums: List<AlbumItem>,
    repository: FilteredListViewModel,
    state: State<*>,
) {
    // When signed out, it returns before deleting anything and leaves the selection as it is.
    val client = state.value as FlowSink? ?: return
    if (captures.isNotEmpty()) client.deleteCaptures(captures.map { it.id })
    if (albums.isNotEmpty()) client.deleteAlbums(ArrayList(albums.map { it.id }))
    // Reached only when both deletions return. If a call throws, the exception passes this line
    // and the selection stays.
    repository.clearSelection()
}
