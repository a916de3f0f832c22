/*
 * Handles taps in the library list. invoke receives the tapped item and, for a folder, moves the
 * view model's UI state into it in one update.
 */
package app.model

import app.ui.items.FolderItem
import kotlinx.coroutines.flow.update
import library.LibraryViewModel

/**
 * Library item callbacks, picked by [kind]: 1 is the click on a library item, which opens a
 * folder (it becomes the current folder, at the end of the folder path); other items are opened
 * by their own cells.
 */
class LibraryCallback(val viewModel: LibraryViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        when (kind) {
            else -> if (item is FolderItem) {
                // update retries the copy if the state changed meanwhile. For example, path [a]
                // and a tap on folder b give current folder b and path [a, b]. Items that are not
                // folders do nothing here.
                viewModel.uiState.update {
                    it.copy(currentFolderId = item.id, folderNavigationPath = it.folderNavigationPath + item.id)
                }
            }
        }
        return Unit
    }
}
