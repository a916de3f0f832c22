/*
 * Counts a folder's direct contents once. It waits for the first state that yields a user context
 * and for that context's first non-null Firebase client. It then takes one snapshot each of the
 * folders, captures and scenes and counts those whose folder id matches. It suspends for as long
 * as no user context appears.
 */
package app.folder

import ai.misato.schema.Folder
import ai.misato.user.UserContextManager
import app.firebase.FirebaseClient
import app.misato.form.asUserContext
import app.support.misc.TaggedHolder
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/** What a folder holds directly: its subfolders, captures and scenes. */
data class FolderCounts(val folderCount: Int, val captureCount: Int, val sceneCount: Int)

/** Counts what folder [folderId] holds, from the signed-in user's folders, captures and scenes ([holder]'s user context manager). */
class LoadFolderCounts(private val holder: TaggedHolder, private val folderId: String) {
    suspend operator fun invoke(): FolderCounts {
        val userContext = (holder.primary as UserContextManager).state.mapNotNull { it.asUserContext() }.first()
        val client = userContext.firebaseClient.filterNotNull().first() as FirebaseClient
        // Only Folder.Sub entries count, matched on the "id" key of their folder's map.
        val folders = client.folderFlow.first().count { it is Folder.Sub && it.value.folder.toMap()["id"] == folderId }
        // A capture with no folder, or whose map has no id, gives null, which never equals
        // folderId. For example, three captures in "a" plus one with no folder count as 3 for "a".
        val captures = client.captureFlow.first().count { it.folder?.toMap()?.get("id") == folderId }
        val scenes = client.sceneFlow.first().count { it.folder?.toMap()?.get("id") == folderId }
        return FolderCounts(folders, captures, scenes)
    }
}
