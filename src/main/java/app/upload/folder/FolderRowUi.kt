package app.upload.folder

import ai.misato.schema.FolderInfo

// UI model
data class FolderRowUi(
    val id: String,
    val name: String,
    val folderInfo: FolderInfo
)
