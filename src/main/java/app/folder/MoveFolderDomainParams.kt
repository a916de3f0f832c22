/*
 * Carries the folder id, the source and destination folders, and the user id.
 */
package app.folder

import ai.misato.schema.Folder

data class MoveFolderDomainParams(
    val folderId: String,
    val destinationFolder: Folder,
    val sourceFolder: Folder,
    val currentUserId: String,
)
