/*
 * Runs one library action chosen by kind and returns what it yields: the built list view model for
 * 2, or whatever the navigation call returns. Any kind not listed above, not only 28, takes the
 * export path, which drops every list entry that is not a capture editor.
 */
package app.capture.actions

import ai.misato.library.CaptureEditor
import ai.misato.navigation.ExportRoute
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import ai.misato.schema.FolderInfo
import app.location.FilteredListViewModel
import app.misato.form.userContextManager
import app.navigation.AddToAlbumRoute
import app.navigation.NavigationEntry
import app.navigation.NavigationMode
import app.ui.items.EditorActions
import app.navigation.navigateRoute
import app.schema.RootFolderInfo
import app.schema.RootNode
import app.ui.items.CaptureItem
import app.ui.items.Scene
import kotlinx.coroutines.flow.filterNotNull
import library.LibraryViewModel

/**
 * Actions of the library's screens, picked by [kind] over the two values they capture:
 * 2 builds the library's list (its items as they load), 3 closes the create-folder screen,
 * 4 opens add-to-album for the selected captures and scenes, 5 opens create-folder in a folder (at the root, the user's root folder),
 * 7 opens the upload's folder selector for a capture editor (closed once the capture is in the picked folder),
 * 28 opens the export route for the given capture editors (no floorplan-only export).
 */
class ActionLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // filterNotNull drops the null values of the library's item flow, so the list only ever
        // sees loaded items.
        2 -> FilteredListViewModel((first as LibraryViewModel).libraryItemsFlow.filterNotNull(), null)
        3 -> (second as NavigationContext).setDismissible(true)
        4 -> {
            // The selection is split by type: captures give their current capture, scenes their
            // current scene, and items of any other type are left out.
            val selected = (first as FilteredListViewModel).getSelectedItems()
            (second as NavigationContext).navigateRoute(
                AddToAlbumRoute(
                    ArrayList(selected.filterIsInstance<CaptureItem>().map { it.capture.currentCapture() }),
                    ArrayList(selected.filterIsInstance<Scene>().map { it.content.currentScene() }),
                )
            )
        }
        // A null folder falls back to the root folder, keyed by the signed-in user's id; that
        // lookup throws if no user id is set or the context is not a NavigationEntry.
        5 -> (first as NavigationContext).push(ReactNativeRoute.CreateFolder(second as FolderInfo? ?: (first as NavigationContext).rootFolder()))
        // The editor actions are shown full screen, built from the capture editor held in second.
        7 -> (first as NavigationContext).present(NavigationMode.FullScreen, true, null) {
            EditorActions(second as CaptureEditor)
        }
        else -> (first as NavigationContext).navigateRoute(
            ExportRoute((second as List<*>).filterIsInstance<CaptureEditor>(), false, false, false)
        )
    }
}

/** The signed-in user's root folder (its id is the user's), which the library's root shows. */
private fun NavigationContext.rootFolder(): FolderInfo =
    FolderInfo.Root(RootFolderInfo((this as NavigationEntry).context.userContextManager.state.value.userId!!, RootNode.INSTANCE))
