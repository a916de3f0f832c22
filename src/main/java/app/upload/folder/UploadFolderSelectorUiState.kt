/*
 * Picker screen state: folder list load status, current and initial selection, and progress and
 * error fields for uploads and moves.
 */
package app.upload.folder

import ai.misato.schema.FolderInfo
import app.config.ConfigEvent

data class UploadFolderSelectorUiState(
    val foldersLoadable: ConfigEvent,
    val selectedFolderId: String?,
    val selectedFolderInfo: FolderInfo?,
    val initialFolderInfo: FolderInfo?,
    val isUpdating: Boolean,
    val updateError: Throwable?,
    val isMoving: Boolean,
    val moveError: String?,
)
