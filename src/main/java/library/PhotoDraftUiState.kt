/*
 * Upload-folder name and whether the folder selector should show.
 */
package library

data class PhotoDraftUiState(val uploadFolderName: String, val shouldDisplayUploadFolderSelector: Boolean)
