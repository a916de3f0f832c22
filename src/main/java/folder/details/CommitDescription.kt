/*
 * Folder event carrying a description string as its only value.
 */
package folder.details

data class CommitDescription(val description: String) : FolderEvent
