package app.ui.items

import ai.misato.schema.Folder
import app.schema.Identifiable
import app.schema.NoFolder

sealed class SceneNode(override val id: String) : Identifiable {

    // Creation time used for ordering; items without a folder sort as 0.
    val sortKey: Double
        get() = when (this) {
            is CaptureItem -> this.capture.metadata().createdAt
            is Scene -> this.content.metadata().createdAt
            is AlbumItem -> this.album.metadata().createdAt
            is FolderItem -> {
                // This local shadows the folder property, so the when below matches on the mapped
                // value.
                val folder = folder.toMap()
                when (folder) {
                    is Folder.Root -> folder.metadata.createdAt
                    is Folder.Sub -> folder.metadata.createdAt
                    is NoFolder -> 0.0
                }
            }
        }
}
