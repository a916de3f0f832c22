/*
 * Wraps an AlbumViewModel as a SceneNode keyed by its albumId, with equality, hash and text taken
 * from the wrapped album alone.
 */
package app.ui.items

import app.album.AlbumViewModel

class AlbumItem(val album: AlbumViewModel): SceneNode(album.albumId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlbumItem) return false

        if (album != other.album) return false

        return true
    }

    override fun hashCode(): Int {
        return album.hashCode()
    }

    override fun toString(): String {
        return "Album(content=$album)"
    }


}
