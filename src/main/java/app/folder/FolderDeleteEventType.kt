/*
 * Lists the possible outcomes of a folder delete as a sealed set; only the unknown case carries
 * data, which is the thrown error.
 */
package app.folder

/** How a folder's delete ended. */
sealed interface FolderDeleteEventType

data object FolderDeleteSuccess : FolderDeleteEventType

data object FolderDeletePermissionDenied : FolderDeleteEventType

data object FolderDeleteNotFound : FolderDeleteEventType

data object FolderDeleteValidationError : FolderDeleteEventType

data class FolderDeleteUnknownError(val error: Throwable) : FolderDeleteEventType
