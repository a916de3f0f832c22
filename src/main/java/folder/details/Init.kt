/*
 * Folder event carrying the id of the folder it concerns.
 */
package folder.details

data class Init(val folderId: String) : FolderEvent
