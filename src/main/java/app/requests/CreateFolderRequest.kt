package app.requests

import ai.misato.schema.FolderInfo
import app.schema.WorkspaceId

/** A new folder as the create-folder form asks for it: its name and description, in [folder] of [workspace]. */
data class CreateFolderRequest(
    val name: String,
    val description: String?,
    val folder: FolderInfo,
    val workspace: WorkspaceId,
)
