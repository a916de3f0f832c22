/*
 * Action that starts a move of one folder within an account.
 */
package app.upload.folder

data class InitMove(val folderId: String, val accountId: String) : UploadFolderAction
