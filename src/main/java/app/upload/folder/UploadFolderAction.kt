/*
 * Defines the messages between the folder selector's screen and its view model: the source of an
 * upload or move, the actions the screen sends, and the type of event it receives.
 */
package app.upload.folder

import ai.misato.schema.FolderInfo

/** Where an upload or a move goes from: the account, the folder it starts in, folders it can't go to. */
sealed interface UploadSource {
    /**
     * Every source names an account, and SecondaryFolderEvent creates folders in that account.
     */
    val accountId: String
    val folderInfo: FolderInfo?
    val excludeFolderIds: Set<String>
}

/** What the folder selector's screen asks of its view model. */
sealed interface UploadFolderAction

/**
 * Sets the source that the button actions act on.
 */
data class InitSource(val source: UploadSource) : UploadFolderAction

/** The primary button: upload or move to the selected folder. */
data object PrimaryFolderEvent : UploadFolderAction

/** The secondary button: create a folder in the source's account. */
data object SecondaryFolderEvent : UploadFolderAction

/** What the folder selector tells its screen. */
sealed interface FlowEvent
