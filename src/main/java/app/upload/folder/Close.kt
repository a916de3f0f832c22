/*
 * Event carrying the chosen folder after an upload or move succeeds.
 */
package app.upload.folder

import ai.misato.schema.FolderInfo

data class Close(val folderInfo: FolderInfo) : FlowEvent
