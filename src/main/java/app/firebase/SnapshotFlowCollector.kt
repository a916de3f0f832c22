/*
 * Wraps a downstream flow collector and turns Firestore snapshots into converted values before
 * passing them on. The mode, fixed at construction, decides whether each value is read as one
 * document or as a query whose changes are emitted together as a list. Both paths convert through
 * the same MapConverter.
 */
package app.firebase

import android.util.Log
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.FlowCollector
import model.ItemText
import model.ItemWithSchema
import app.schema.MapConverter

class SnapshotFlowCollector(
    val collector: FlowCollector<Any?>,
    val converter: MapConverter,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Modes 0, 1 and 6 observe a single document; every other mode observes query changes.
        when (mode) {
            // The cast throws if the value's runtime type does not match the mode.
            0, 1, 6 -> emitDocument(value as DocumentSnapshot)
            else -> emitChanges(value as QuerySnapshot, logTag(mode))
        }
    }

    private suspend fun emitDocument(snapshot: DocumentSnapshot) {
        // A missing document or null data emits nothing, so downstream never sees a deletion here.
        val data = if (snapshot.exists()) snapshot.data?.let(converter::convert) else null
        if (data != null) collector.emit(data)
    }

    private suspend fun emitChanges(snapshot: QuerySnapshot, tag: String) {
        Log.i(tag, "snapshot with ${snapshot.documentChanges.size} changes")
        // Removed documents, and documents whose conversion throws, are reduced to their id as
        // ItemText.
        val changes = snapshot.documentChanges.map { change ->
            when {
                change.type == DocumentChange.Type.REMOVED -> ItemText(change.document.id)
                else -> runCatching { ItemWithSchema(converter.convert(change.document.data)) }.getOrElse { ItemText(change.document.id) }
            }
        }
        // The list is emitted even when it is empty.
        collector.emit(changes)
    }

    /**
     * Any unlisted mode, such as 13, falls to the last tag.
     */
    private fun logTag(mode: Int): String = when (mode) {
        2 -> "SharedAlbumScenes"
        3 -> "MyFolders"
        4 -> "FoldersSharedWithMe"
        5 -> "FoldersInheritedShared"
        7 -> "MyCaptures"
        8 -> "CapturesSharedWithMe"
        9 -> "SharedAlbumCaptures"
        10 -> "MyAlbums"
        11 -> "AlbumsSharedWithMe"
        12 -> "MyScenes"
        else -> "ScenesSharedWithMe"
    }
}
