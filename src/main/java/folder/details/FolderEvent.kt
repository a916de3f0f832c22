package folder.details

/** What the folder screens send their view models, and what those send back. */
sealed interface FolderEvent

/** Where a folder sits: its parent's name as the folder details show it. */
sealed interface FolderLoadResult {
    val displayName: String
}

/** A folder was created. */
data class FolderCreatedEvent(val folderId: String)
