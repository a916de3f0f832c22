@file:Suppress("UNCHECKED_CAST")

package app.album

import ai.misato.library.CaptureEditor
import ai.misato.schema.Album
import app.scenes.SceneEditor
import app.schema.Identifiable

/**
 * Keeps only editors whose id is a key of the album's map: kind 0 checks captures, any other kind
 * checks scenes.
 */
class AlbumEditorFilter(@JvmField val kind: Int) : suspend (Album, List<*>) -> List<Identifiable> {
    override suspend fun invoke(album: Album, editors: List<*>): List<Identifiable> = when (kind) {
        0 -> {
            val captures = album.captures
            // An album with no captures map matches no editor, so the result is an empty list.
            // Only the capture result is sorted, the newest first; the scene result keeps the
            // input order.
            editors.map { it as CaptureEditor }
                .filter { captures != null && captures.containsKey(it.id) }
                .sortedByDescending { it.currentCapture().createdAt }
        }
        else -> {
            val scenes = album.content
            // An album with no content map gives an empty list.
            editors.map { it as SceneEditor }.filter { scenes != null && scenes.containsKey(it.id) }
        }
    }
}
