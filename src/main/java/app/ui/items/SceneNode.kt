package app.ui.items

import app.schema.Identifiable

sealed class SceneNode(override val id: String) : Identifiable {

    // Creation time used for ordering; a folder reference carries no creation time, so folders
    // sort as 0.
    val sortKey: Double
        get() = when (this) {
            is CaptureItem -> this.capture.currentCapture().createdAt
            is Scene -> this.content.state.createdAt
            is AlbumItem -> this.album.getState().createdAt
            is FolderItem -> 0.0
        }
}
