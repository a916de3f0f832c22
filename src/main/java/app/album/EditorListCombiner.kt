@file:Suppress("UNCHECKED_CAST")

package app.album

import ai.misato.library.CaptureEditor
import app.scenes.SceneEditor
import app.ui.items.CaptureItem
import app.ui.items.Scene

/**
 * Combines two lists; [kind] picks how. Kind 1 wraps captures as CaptureItem and scenes as Scene,
 * captures first; any element of the wrong type fails the cast. Kinds 0, 2 and others just
 * concatenate, keeping first-list order before the second.
 */
class EditorListCombiner(@JvmField val kind: Int) : suspend (List<*>, List<*>) -> List<*> {
    override suspend fun invoke(first: List<*>, second: List<*>): List<*> = when (kind) {
        1 -> first.map { CaptureItem(it as CaptureEditor) } + second.map { Scene(it as SceneEditor) }
        else -> first + second
    }
}
