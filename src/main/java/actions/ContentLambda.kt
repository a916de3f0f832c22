/*
 * Compose content for the library screen, wrapped in a three-argument function object whose second
 * argument is the Composer; invoke picks the composable by kind and hands it to draw. The two
 * constructors fill the same three untyped fields in different roles, so the casts in invoke hold
 * only when kind matches the constructor used. LibraryTitle reads the LibraryViewModel's state and
 * rewrites it when going back. ItemGrid and ItemCell lay out the FilteredListViewModel's loaded
 * entries and send a tap either to the entry's selection or to navigation followed by onOpen.
 */
package actions

import app.capture.actions.draw
import ai.misato.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ai.misato.react.ReactNativeRoute
import ai.misato.react.push
import app.http.pipeline.ColorSchemeLocal
import app.navigation.currentNavigationContext
import app.http.pipeline.color
import app.location.EditorEntry
import app.location.FilteredListViewModel
import app.location.LoadedItems
import app.ui.items.AlbumItem
import app.misato.files.storage
import app.ui.items.CaptureItem
import app.ui.items.CaptureThumbnail
import app.ui.items.FolderItem
import app.ui.items.Scene
import app.ui.items.SceneNode
import ai.misato.schema.FolderInfo
import kotlinx.coroutines.flow.update
import library.LibraryUiState
import library.LibraryViewModel

/**
 * The library list's pieces, by kind: 1 is its top bar (the library's or the open folder's title,
 * and back up the folder path), 2 the grid of the list's loaded items.
 */
class ContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * A value of 1 selects the top bar, where first, second and third are the view model, ui state
     * and items. Any other value selects the grid, where they are the list, onOpen and the view
     * model.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    /** The top bar: [uiState] holds the LibraryUiState, [items] the library's items. */
    constructor(viewModel: LibraryViewModel, uiState: State<*>, items: State<*>, kind: Int) {
        this.kind = kind
        first = viewModel
        second = uiState
        third = items
    }

    /** The items' grid: a click picks an item while selecting, else opens it (see ItemCell). */
    constructor(list: FilteredListViewModel, onOpen: Function1<*, *>, viewModel: LibraryViewModel, kind: Int) {
        this.kind = kind
        first = list
        second = onOpen
        third = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The Composer arrives as p2, and draw renders the chosen content with it.
        val composer = p2 as Composer
        val content: @Composable () -> Unit = when (kind) {
            1 -> { { LibraryTitle(first as LibraryViewModel, second as State<*>, third as State<*>) } }
            else -> { { ItemGrid(first as FilteredListViewModel, second as (Any?) -> Any?) } }
        }
        composer.draw(content)
        return Unit
    }
}

/** Name of a folder: the last part of its name path (the root has none). */
private fun FolderInfo.displayName(): String? = (this as? FolderInfo.Sub)?.value?.namePath?.substringAfterLast('/')

@Composable
private fun LibraryTitle(viewModel: LibraryViewModel, uiState: State<*>, items: State<*>) {
    // A null currentFolderId means the library root. There no back button is drawn and the title
    // falls back to the library string.
    val folderId = (uiState.value as LibraryUiState).currentFolderId
    val contentColor = color(ColorSchemeLocal.local.current.contentColor)
    if (folderId != null) {
        // Back goes up one folder of the path (LibraryCallback appends each folder opened).
        IconButton(onClick = {
            viewModel.uiState.update {
                // Example: path [f1, f2] becomes [f1] with f1 current. Path [f1] becomes empty
                // with a null current folder, which is the root again. An empty path stays empty.
                val path = it.folderNavigationPath.dropLast(1)
                it.copy(currentFolderId = path.lastOrNull(), folderNavigationPath = path)
            }
        }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.Back), tint = contentColor)
        }
    }
    // The open folder is looked up among the loaded items by id. If items is null or holds no such
    // folder, the library title shows instead. A folder's name is the part after the last slash of
    // namePath, so "a/b/c" shows "c".
    val folder = (items.value as List<*>?)?.firstOrNull { it is FolderItem && it.id == folderId } as FolderItem?
    Text(
        folder?.folder?.displayName() ?: stringResource(R.string.Library),
        style = MaterialTheme.typography.titleLarge,
        color = contentColor,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The loaded entries two to a row; nothing while the list loads or when it is empty. */
@Composable
fun ItemGrid(list: FilteredListViewModel, onOpen: (Any?) -> Any?) {
    // Draws nothing unless the state is LoadedItems with a non-null item list; the early return
    // leaves the composable empty.
    val entries = (list.getState() as? LoadedItems)?.items ?: return
    // Selection mode in the cells follows list.isLoading().
    val selecting = list.isLoading()
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // chunked(2) pairs the entries in order, so five entries give rows of 2, 2 and 1.
        for (row in entries.chunked(2)) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                for (entry in row) {
                    ItemCell(entry, selecting, onOpen, Modifier.weight(1f))
                }
                // A lone last cell shares its row with an equal-weight spacer, so it keeps half
                // the width instead of stretching across.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * One item: its thumbnail and name; while selecting, a check mark that shows whether it is picked.
 * A tap picks it while selecting; else a capture or an album opens its screen, and any item goes
 * to [onOpen] (the library opens a folder there).
 */
@Composable
private fun ItemCell(entry: EditorEntry, selecting: Boolean, onOpen: (Any?) -> Any?, modifier: Modifier) {
    // The entry's item must hold a SceneNode, and the name lookup covers its four kinds. A folder
    // with no display name gets an empty label.
    val item = entry.item.value as SceneNode
    val colors = ColorSchemeLocal.local.current
    val navigation = currentNavigationContext()
    val name = when (item) {
        is CaptureItem -> item.capture.currentCapture().name
        is Scene -> item.content.state.name
        is AlbumItem -> item.album.getState().name
        is FolderItem -> item.folder.displayName() ?: ""
    }
    // While selecting the cell is a toggle (picked or not), else a button that opens the item.
    val action = if (selecting) {
        // toggleable reports the new checked value, which goes straight to setSelected.
        Modifier.toggleable(entry.isSelected()) { entry.setSelected(it) }
    } else {
        // Outside selection, a capture or album first pushes its route. Then onOpen receives the
        // item for every kind, including scenes and folders.
        Modifier.clickable {
            when (item) {
                is CaptureItem -> navigation.push(ReactNativeRoute.Capture(item.capture.captureId, item.capture.capture))
                is AlbumItem -> navigation.push(ReactNativeRoute.Album(item.album.id, item.album.getState()))
                else -> {}
            }
            onOpen(item)
        }
    }
    Column(
        modifier.then(action),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // A square, rounded tile. Captures draw a thumbnail in it, folders a 48 dp icon, and
        // scenes and albums only the background color.
        Box(
            Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(12.dp)).background(color(colors.surfaceHigh)),
            contentAlignment = Alignment.Center,
        ) {
            when (item) {
                is CaptureItem -> CaptureThumbnail(
                    item.capture.currentCapture(), Modifier.fillMaxWidth().aspectRatio(1f), LocalContext.current.storage,
                )
                is FolderItem -> Icon(painterResource(R.drawable.icon_folder), contentDescription = null, tint = color(colors.iconTint), modifier = Modifier.size(48.dp))
                else -> {}
            }
            // The filled or empty check mark in the top-end corner reflects isSelected() when the
            // cell is composed.
            if (selecting) {
                Icon(
                    painterResource(if (entry.isSelected()) R.drawable.icon_circle_check_filled else R.drawable.icon_circle_check),
                    contentDescription = null,
                    tint = color(colors.accent),
                    modifier = Modifier.align(Alignment.TopEnd).padding(8.dp).size(24.dp),
                )
            }
        }
        // Long names are cut to one line with an ellipsis.
        Text(name, style = MaterialTheme.typography.bodyMedium, color = color(colors.contentColor), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
