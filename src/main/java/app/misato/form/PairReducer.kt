/*
 * Two-argument reducer whose behaviour is picked by kind. Kinds 0 to 4 take the same item types
 * that ItemMapper builds as the first argument, refresh that item from a new schema value and
 * return a result: the editor's editing value for captures and a Boolean for the others. Kind 5
 * compares timed entries by timestamp, and the last two kinds fold coroutine context elements into
 * a string or into a rebuilt context.
 */
package app.misato.form

import ai.misato.library.CaptureEditor
import ai.misato.schema.Album
import ai.misato.schema.Capture
import ai.misato.schema.Folder
import ai.misato.schema.Scene
import app.album.AlbumViewModel
import app.capture2.FolderItem
import app.folder.FolderNames
import app.scene.CaptureItem
import app.schema.SpecialFolder
import app.timing.TimedEntry
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.sign

class PairReducer(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val editor = first as CaptureEditor
                val capture = second as Capture
                editor.updateCapture(capture)
                return editor.editing
            }

            1 -> {
                val editor = first as CaptureEditor
                val capture = second as Capture
                editor.updateCapture(capture)
                return editor.editing
            }

            2 -> {
                val item = first as FolderItem
                val identifiable = second as IdentifiableFolder
                val folderType = identifiable.folder
                // A special folder, or one whose id no longer matches the item's folderId, returns
                // false and leaves the item untouched; otherwise every field is refreshed and true
                // is returned.
                return if (folderType is SpecialFolder || FolderNames.folderId(folderType) != item.folderId) {
                    false
                } else {
                    val name = FolderItem.folderTitle(folderType)
                    item.info.value = folderType
                    item.displayName.value = FolderNames.displayName(folderType, item.name, item.path)
                    item.selected.value = folderType is Folder.Root
                    item.subtitle.value = name
                    item.infoFlow.value = folderType
                    item.subtitleFlow.value = name
                    true
                }
            }

            3 -> {
                val viewModel = first as AlbumViewModel
                val album = second as Album
                viewModel.applyAlbum(album)
                // The result reports whether the album is still loaded after the update, the same
                // test the mapper uses to drop albums.
                return viewModel.isLoaded
            }

            4 -> {
                val capture = first as CaptureItem
                val scene = second as Scene
                capture.applyScene(scene)
                return true
            }

            5 -> {
                val lhs = first as TimedEntry
                val rhs = second as TimedEntry
                // The sign of the timestamp difference gives -1, 0 or 1; for timestamps 5 and 9 it
                // gives -1, so the first entry orders before the second.
                return (lhs.timestamp - rhs.timestamp).sign
            }

            6 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // The first element, seen with an empty accumulator, is added with no separator,
                // so elements A then B give "A, B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }

            else -> {
                val left = first as CoroutineContext
                val el = second as CoroutineContext.Element
                // Removing the element's key first means an element with the same key is replaced,
                // not duplicated.
                val removed = left.minusKey(el.key)
                // Re-adds the element, keeping any interceptor as the last entry
                return when {
                    removed === EmptyCoroutineContext -> el
                    else -> {
                        val key = removed[ContinuationInterceptor]
                        if (key == null) {
                            removed + el
                        } else {
                            val inner = removed.minusKey(ContinuationInterceptor)
                            if (inner === EmptyCoroutineContext) el + key
                            else inner + el + key
                        }
                    }
                }
            }
        }
    }
}
