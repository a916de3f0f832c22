/*
 * Bundles a new folder's name, optional description (null allowed), parent folder and workspace.
 */
package app.misato.collect

import ai.misato.schema.FolderInfo
import app.schema.WorkspaceId

data class CreateFolderParams(
    val name: String,
    val description: String?,
    val parentFolder: FolderInfo,
    val workspace: WorkspaceId,
)
