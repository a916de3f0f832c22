/*
 * Looks up the client from the editor's user context and sends the editor's id with the given
 * fields in a single updateCapture call. The second, fifth and sixth positions are always passed
 * null, so this path never changes whatever those slots carry.
 */
package app.dispatch

import ai.misato.library.CaptureEditor
import app.schema.CaptureSession
import ai.misato.schema.FolderInfo
import app.firebase.FirebaseClient
import app.schema.Access
import app.schema.PublicProfileInfo
import app.schema.SharedAccess
import app.schema.Visibility

/**
 * Writes a capture's changes through the signed-in user's client; arguments left null leave those
 * fields as they are. The capture's snapshots then bring the change back to the editor.
 */
suspend fun SyncCapturesJob(
    editor: CaptureEditor,
    session: CaptureSession?,
    visibility: Visibility?,
    access: Access?,
    accountsShared: Map<String, PublicProfileInfo>?,
    sharedAccess: SharedAccess?,
    folderInfo: FolderInfo?,
) {
    // A client value of another type throws ClassCastException before any write.
    val client = editor.userContext.firebaseClient.value as FirebaseClient
    client.updateCapture(editor.id, null, session, visibility, null, null, access, accountsShared, sharedAccess, folderInfo)
}
