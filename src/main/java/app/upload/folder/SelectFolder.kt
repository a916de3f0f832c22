/*
 * Action that records the folder row the user picked as the selection.
 */
package app.upload.folder

data class SelectFolder(val folder: FolderRowUi) : UploadFolderAction
