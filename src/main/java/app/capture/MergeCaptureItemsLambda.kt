package app.capture

import ai.misato.library.CaptureEditor
import ai.misato.schema.FolderInfo
import app.album.AlbumViewModel
import app.ui.items.AlbumItem
import app.ui.items.CaptureItem
import app.ui.items.FolderItem
import app.ui.items.Scene
import app.scenes.SceneEditor
import app.upload.folder.FolderRowUi

// Merges the four source lists into one list of display items; the root folder is left out.
class MergeCaptureItemsLambda {

    /**
     * Output order is fixed: processing captures, then unprocessed albums, then imported scenes,
     * then the subfolders; empty inputs simply contribute nothing.
     */
    fun invoke(
        processingItems: List<CaptureEditor>,
        unprocessedItems: List<AlbumViewModel>,
        importedPointClouds: List<SceneEditor>,
        candidates: List<FolderRowUi>
    ): List<Any> = buildList {
        processingItems.forEach { add(CaptureItem(it)) }
        unprocessedItems.forEach { add(AlbumItem(it)) }
        importedPointClouds.forEach { add(Scene(it)) }

        // Only subfolders are added (the root is the library itself), and they come after every
        // capture, album and scene item.
        candidates
            .filter { it.folderInfo is FolderInfo.Sub }
            .forEach { add(FolderItem(it.folderInfo)) }
    }
}
