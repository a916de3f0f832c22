/*
 * Source for moving a folder; by default the moved folder itself is excluded from choices.
 */
package app.upload.folder

import ai.misato.schema.FolderInfo

data class MoveFolder(
    override val accountId: String,
    val sourceFolderId: String,
    val initialFolder: FolderInfo? = null,
    override val excludeFolderIds: Set<String> = setOf(sourceFolderId),
) : UploadSource {
    override val folderInfo: FolderInfo?
        get() = initialFolder
}
