package app.folder

import app.schema.SubFolder

/** A folder details save: the subfolder [folderId]'s new name and description, saved by the account [accountId]. */
data class UpdateFolderRequest(
    val folderId: String,
    val name: String?,
    val description: String?,
    val folder: SubFolder,
    val accountId: String,
)
