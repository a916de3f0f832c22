@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.album

import ai.misato.library.CaptureEditor
import ai.misato.schema.Album
import app.listitems.ItemSelector
import app.scenes.SceneEditor
import app.sorting.SelectorComparator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Keeps only editors whose id is a key of the album's map: kind 0 checks captures, any other kind
 * checks scenes.
 */
class AlbumEditorFilter(arity: Int, completion: Continuation<Any?>?, @JvmField val kind: Int) :
    SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
    lateinit var album: Album
    lateinit var editors: List<*>

    /**
     * Every call gets a new filter instance holding this album and list, so emissions never
     * overwrite each other's fields.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.kind
        val album = p1 as Album
        val list = p2 as List<*>
        val continuation = p3 as Continuation<Any?>
        when (kind) {
            0 -> {
                val filter = AlbumEditorFilter(3, continuation, 0)
                filter.album = album
                filter.editors = list
                return filter.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val filter = AlbumEditorFilter(3, continuation, 1)
                filter.album = album
                filter.editors = list
                return filter.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.kind) {
            0 -> {
                val album = this.album
                val editors: Iterable<*> = this.editors
                val list = ArrayList<Any?>()
                for (item in editors) {
                    val editor = item as CaptureEditor
                    val captures = album.captures
                    // An album with no captures map matches no editor, so the result is an empty
                    // list.
                    if (captures != null && captures.containsKey(editor.id)) {
                        list.add(item)
                    }
                }
                val selector = ItemSelector(25)
                // Only the capture result is sorted; the scene result keeps the input order.
                return list.sortedWith(SelectorComparator(selector, 4))
            }
            else -> {
                val album = this.album
                val editors: Iterable<*> = this.editors
                val list = ArrayList<Any?>()
                for (item in editors) {
                    val scene = item as SceneEditor
                    val scenes = album.scenes
                    // An album with no scenes map gives an empty list.
                    if (scenes != null && scenes.containsKey(scene.id)) {
                        list.add(item)
                    }
                }
                return list
            }
        }
    }
}
