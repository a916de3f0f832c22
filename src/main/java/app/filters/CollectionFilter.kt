/*
 * Sorts album entries so the one updated most recently comes first, comparing the updatedAt of
 * each entry's view-model state.
 */
package app.filters

import app.album.AlbumViewModel
import app.location.EditorEntry

/** Orders a list of albums, the most recently updated first; [kind] names the list it orders. */
class CollectionFilter(private val kind: Int) : Comparator<EditorEntry> {
    override fun compare(a: EditorEntry, b: EditorEntry): Int =
        updatedAt(b).compareTo(updatedAt(a))

    /**
     * An entry whose item is not an AlbumViewModel throws ClassCastException.
     */
    private fun updatedAt(entry: EditorEntry) = (entry.item.value as AlbumViewModel).getState().updatedAt
}
