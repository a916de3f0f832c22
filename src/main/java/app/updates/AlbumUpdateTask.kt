/*
 * Takes the client from the album's user context at call time and passes the album's id and the
 * four values to updateAlbum.
 */
package app.updates

import app.album.AlbumViewModel
import app.firebase.FirebaseClient
import app.schema.Access
import app.schema.PublicProfileInfo
import app.schema.SharedAccess
import app.schema.Visibility

/**
 * Writes an album's sharing change through the signed-in user's client; arguments left null leave
 * those fields as they are.
 */
@Suppress("UNCHECKED_CAST")
suspend fun AlbumUpdateTask(
    album: AlbumViewModel,
    visibility: Visibility?,
    access: Access?,
    permissions: Map<*, *>?,
    sharedAccess: SharedAccess?,
) {
    // The cast throws if the user context holds no FirebaseClient, including when its value is
    // null.
    val client = album.userContext.firebaseClient.value as FirebaseClient
    // The map cast is unchecked, so its keys and values are not checked here.
    client.updateAlbum(album.albumId, visibility, access, permissions as Map<String, PublicProfileInfo>?, sharedAccess)
}
