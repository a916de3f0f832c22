/*
 * A Comparator that sorts EditorEntry items by creation time, newest first.
 */
package app.keys

import ai.misato.library.CaptureEditor
import app.location.EditorEntry

/**
 * Orders an album's editors, the newest first: [kind] 12 its captures, any other kind its scenes.
 */
class KeySelector(private val kind: Int) : Comparator<EditorEntry> {
    /**
     * Comparing b to a sorts descending: with 5.0 and 3.0, 3.0.compareTo(5.0) is -1, so the 5.0
     * entry comes first.
     */
    override fun compare(a: EditorEntry, b: EditorEntry): Int = createdAt(b).compareTo(createdAt(a))

    private fun createdAt(entry: EditorEntry): Double = when (kind) {
        12 -> (entry.item.value as CaptureEditor).currentCapture().createdAt
        else -> (entry.item.value as app.scenes.SceneEditor).state.createdAt
    }
}
