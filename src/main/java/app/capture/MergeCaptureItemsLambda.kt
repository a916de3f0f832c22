package app.capture

import ai.misato.library.CaptureEditor
import app.album.AlbumViewModel
import app.ui.items.AlbumItem
import app.ui.items.CaptureItem
import app.ui.items.FolderItem
import app.ui.items.SceneItem
import folders.Folder
import scenes.Scene

// Merges the four source lists into one list of display items; selected folders are left out.
class MergeCaptureItemsLambda {

    /**
     * Output order is fixed: processing captures, then unprocessed albums, then imported scenes,
     * then unselected folders; empty inputs simply contribute nothing.
     */
    fun invoke(
        processingItems: List<CaptureEditor>,
        unprocessedItems: List<AlbumViewModel>,
        importedPointClouds: List<Scene>,
        candidates: List<Folder>
    ): List<Any> = buildList {
        processingItems.forEach { add(CaptureItem(it)) }
        unprocessedItems.forEach { add(AlbumItem(it)) }
        importedPointClouds.forEach { add(SceneItem(it)) }

        // Only folders whose isSelected is false are added, and they come after every capture,
        // album and scene item, so existing selections never show here as candidates.
        candidates
            .filter { !it.isSelected }
            .forEach { add(FolderItem(it)) }
    }
}
