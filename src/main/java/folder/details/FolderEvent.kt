/*
 * Sealed types for the folder screens. FolderEvent objects are the requests and notices passed
 * between the screens and their view models, FolderLoadResult gives a folder's parent name for
 * display, and SavedField says which field a save writes.
 */
package folder.details

/** What the folder screens send their view models, and what those send back. */
sealed interface FolderEvent

/** Where a folder sits: its parent's name as the folder details show it. */
sealed interface FolderLoadResult {
    val displayName: String
}

/** A folder was created. */
data class FolderCreatedEvent(val folderId: String)

/** Open the name's editor (subfolders only). */
data object EditName : FolderEvent

/** Open the description's editor (subfolders only). */
data object EditDescription : FolderEvent

data object CancelEditName : FolderEvent

data object CancelEditDescription : FolderEvent

/** Sent by the details when their folder is gone. */
data object FolderRefreshEvent : FolderEvent

/** Sent by the folder delete once the folder is deleted. */
data object FolderDeleteEvent : FolderEvent

/** The field that a folder details save writes. */
enum class SavedField { Name, Description }
