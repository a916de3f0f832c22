/*
 * Folder event carrying a name string as its only value.
 */
package folder.details

data class CommitName(val name: String) : FolderEvent
